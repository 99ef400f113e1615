/*
 * Stand-in for an outside ad network that is not rebuilt here: the plain banner of StandInBannerAd.
 */
package com.mivorio.dev597108.app591977;

class SlotMBannerAd extends StandInBannerAd {
}
