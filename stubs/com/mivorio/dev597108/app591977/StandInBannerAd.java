/*
 * Stand-in for an ad network, an outside service that is not rebuilt here: always available, it
 * shows one plain banner (layout stub_banner, the word Ad) in place of a served ad.
 */
package com.mivorio.dev597108.app591977;

import android.app.Activity;
import android.view.View;

class StandInBannerAd extends BannerAd {

	@Override
	protected boolean isAvailable() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.stub_banner;
	}

	@Override
	protected boolean attachView(final Activity activity, final View adView) {
		adView.setVisibility(View.VISIBLE);
		return true;
	}
}
