package com.mivorio.dev597108.app591977;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the new Intent from the previous Activity when run.
 */
final class StartActivityTask implements Runnable {

	private final Activity previous;
	private final Intent newIntent;

	StartActivityTask(final Activity previous, final Intent newIntent) {
		this.previous = previous;
		this.newIntent = newIntent;
	}

	@Override
	public final void run() {
		previous.startActivity(newIntent);
	}
}
