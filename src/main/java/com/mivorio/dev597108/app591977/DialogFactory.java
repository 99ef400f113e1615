/*
 * Builds the About dialog with the app name as title, about_text as message, and an OK button
 * whose null listener just closes it.
 */
package com.mivorio.dev597108.app591977;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

final class DialogFactory {

	private DialogFactory() {
	}

	/**
	 * The About dialog.
	 */
	static Dialog createDialog(final Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.about_text)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
