/*
 * Answers each geolocation prompt from pages in its Website374939 screen with that screen's
 * current geolocationEnabled value.
 */
package com.mivorio.dev597108.app591977;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the geolocation prompt with the screen's setting.
 */
final class ChromeClient374939 extends WebChromeClient {

	private final Website374939 screen;

	ChromeClient374939(final Website374939 screen, final byte marker) {
		this.screen = screen;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		// A false retain argument keeps WebView from storing the answer, so every later prompt
		// reads the flag afresh.
		callback.invoke(origin, screen.geolocationEnabled, false);
	}
}
