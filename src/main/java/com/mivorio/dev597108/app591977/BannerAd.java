/*
 * Base for banner ad networks: subclasses report availability, supply a layout id and bind the
 * inflated view, while show inflates that layout into a container and, when ad animation is
 * enabled, schedules a slide-off. The lifecycle hooks default to doing nothing. FallbackController
 * sets listener and visible on the network it picks.
 */
package com.mivorio.dev597108.app591977;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class BannerAd {
	// fallback callback set when this network is chosen.
	FallbackListener listener;

	boolean visible = false;

	private boolean loaded = false;

	protected void onActivityCreate(final Activity owner) {
	}

	protected abstract boolean isAvailable();

	protected abstract boolean attachView(final Activity activity,
			final View adView);

	/**
	 * Inflates the banner into the layout and, if enabled, slides it out after a delay.
	 * 
	 * @param activity
	 * @param layout
	 * @param position
	 */
	public boolean show(final Activity activity, final ViewGroup layout,
			final AdPlacement position) {

		if (activity != null && layout != null) {

			boolean success = false;

			final LayoutInflater inflater = activity.getLayoutInflater();
			final int viewId = getLayoutId();

			View adView = null;
			// The layout is inflated only when isAvailable is true; attachView's boolean result is
			// ignored, so success depends only on inflation producing a view.
			if (isAvailable() && inflater != null) {
				adView = inflater.inflate(viewId, null);
				if (adView != null) {
					attachView(activity, adView);
				}
			}

			if (adView != null) {
				layout.addView(adView);

				// Switching on a null position throws NullPointerException, so callers must pass
				// UP or DOWN.
				switch (position) {
				case UP:
					if(AdAnimationSettings.isEnabled(activity)) {
						// new Handler() binds to the calling thread's Looper, so show must run on
						// a thread that has one, normally the main thread.
						final Handler handler = new Handler();
						// Y moves from 0 to -1 of the view's own height, so it slides up by its
						// full height; DOWN uses +1 to slide down.
						final TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
								0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
						animation.setDuration(500);
						animation.setInterpolator(new AccelerateInterpolator(1.0f));
						animation.setAnimationListener(new BannerAnimationListener(adView));
						// The slide starts 20000 ms (20 s) later; AnimationStarter skips it if the
						// view is gone by then.
						handler.postDelayed(
								new AnimationStarter(adView, animation), 20000);
					}
					break;
				case DOWN:
					if(AdAnimationSettings.isEnabled(activity)) {
						final Handler handler = new Handler();
						final TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
								0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
						animation.setDuration(500);
						animation.setInterpolator(new AccelerateInterpolator(1.0f));
						animation.setAnimationListener(new BannerAnimationListener(adView));
						handler.postDelayed(
								new AnimationStarter(adView, animation), 20000);
					}
					break;
				}
				// Here success means a view was added, whatever the position or animation setting.
				success = true;
			}

			return success;
		} else {
			return false;
		}
	}

	protected abstract int getLayoutId();

	protected void onActivityResume(final Activity owner) {
	}

	protected void onActivityPause(final Activity owner) {
	}

}
