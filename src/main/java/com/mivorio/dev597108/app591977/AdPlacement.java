package com.mivorio.dev597108.app591977;

/**
 * Where a banner stands on the screen; UP and DOWN banners slide out that way.
 */
public enum AdPlacement {
	UP,
	DOWN,
	NONE
}
