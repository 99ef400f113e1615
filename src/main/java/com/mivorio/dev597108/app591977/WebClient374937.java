package com.mivorio.dev597108.app591977;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the screen's progress view while a page loads.
 */
final class WebClient374937 extends WebViewClient {

	private final Website374937 screen;

	WebClient374937(final Website374937 screen, final byte marker) {
		this.screen = screen;
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		// kept for a menu that is not made yet
		screen.progressPending = true;
		screen.showProgress();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		screen.progressPending = false;
		screen.hideProgress();
	}
}
