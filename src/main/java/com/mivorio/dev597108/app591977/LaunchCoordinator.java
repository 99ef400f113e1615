package com.mivorio.dev597108.app591977;

import android.app.Activity;

/**
 * Runs the start of a new screen for ActivityLauncher.
 */
final class LaunchCoordinator {

	private LaunchCoordinator() {
	}

	/**
	 * Called before each launch; nothing has to be made ready for one.
	 */
	static void prepare() {
	}

	static void launch(final Activity previous, final StartActivityTask task) {
		task.run();
	}
}
