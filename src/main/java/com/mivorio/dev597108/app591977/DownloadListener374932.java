/*
 * Sends any URL the web view offers as a download to another app with ACTION_VIEW, ignoring user
 * agent, mime type and length.
 */
package com.mivorio.dev597108.app591977;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a link the web view can't show to a viewer app.
 */
final class DownloadListener374932 implements DownloadListener {

	private final Activity activity;

	DownloadListener374932(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
			final String mimetype, final long contentLength) {
		// When no installed app handles the URI, startActivity throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
