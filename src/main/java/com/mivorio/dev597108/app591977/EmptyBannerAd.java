/*
 * No-op banner network: show is overridden to return false without touching the activity or
 * container, so the base inflation, attachment and animation never run. Availability is false and
 * the layout id is 0.
 */
package com.mivorio.dev597108.app591977;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyBannerAd extends BannerAd {

	@Override
	protected final boolean attachView(final Activity activity, final View targetView) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean isAvailable() {
		return false;
	}

	@Override
	public final boolean show(final Activity activity, final ViewGroup adContainer, final AdPlacement position) {
		// always return false
		return false;
	}

}
