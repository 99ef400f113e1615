/*
 * Hands a screen's lifecycle on to FallbackController. initContentLayout forwards creation, and
 * resume and pause are forwarded as they arrive, so a network held there sees create, resume,
 * pause in that order. Start, stop, destroy and back-press forward nothing.
 */
package com.mivorio.dev597108.app591977;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Lifecycle calls of the screens, handed on to the ad networks.
 */
final class ActivityHooks {

	private ActivityHooks() {
	}

	static void initContentLayout(final Activity activity, final LinearLayout contentLayout, final AdPlacement placement) {
		FallbackController.dispatchCreate(activity);
	}

	static void onActivityResume(final Activity activity) {
		FallbackController.dispatchResume(activity);
	}

	static void onActivityPause(final Activity activity) {
		FallbackController.dispatchPause(activity);
	}

	static void onActivityStart(final Activity activity) {
	}

	static void onActivityStop(final Activity activity) {
	}

	static void onActivityDestroy(final Activity activity) {
	}

	static void onActivityBackPressed(final Activity activity) {
	}
}
