/*
 * Listens to a banner's slide-out animation and hides the banner once it ends; start and repeat
 * events are ignored.
 */
package com.mivorio.dev597108.app591977;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the banner once its slide-out animation has ended.
 */
final class BannerAnimationListener implements Animation.AnimationListener {

	private final View bannerView;

	BannerAnimationListener(final View bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		// GONE rather than INVISIBLE, so the banner also stops taking layout space; BannerAdTest
		// expects GONE 21 s after showing.
		bannerView.setVisibility(View.GONE);
	}
}
