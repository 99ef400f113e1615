package com.mivorio.dev597108.app591977;

import android.content.Context;

/**
 * Whether banners slide out after a while (bool resource ad_animation_enabled).
 */
final class AdAnimationSettings {

	private AdAnimationSettings() {
	}

	static boolean isEnabled(final Context context) {
		return context.getResources().getBoolean(R.bool.ad_animation_enabled);
	}
}
