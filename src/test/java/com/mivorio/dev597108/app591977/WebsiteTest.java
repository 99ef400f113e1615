/*
 * Starts each Website screen as the dashboard does and checks its start page and analytics log,
 * the NAVIGATION_PAGE extra, saved state, refresh, action-bar progress, theme colours, Home and
 * About, back through history, downloads, and lifecycle calls reaching an ad network set by
 * reflection in FallbackController. Tests over KINDS use one screen of each way the screens are
 * written; the others run all eight.
 */
package com.mivorio.dev597108.app591977;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

	/**
	 * startPage derives each asset folder from the simple name, so these classes and the asset
	 * folders must match.
	 */
	@SuppressWarnings("unchecked")
	private static final Class<? extends Activity>[] SCREENS = new Class[] {Website374932.class, Website374934.class,
			Website374936.class, Website374937.class, Website374938.class, Website374939.class, Website374940.class,
			Website374941.class};
	/** One screen of each of the two ways the screens are written. */
	@SuppressWarnings("unchecked")
	private static final Class<? extends Activity>[] KINDS = new Class[] {Website374932.class, Website374938.class};

	/** A screen as the dashboard starts it, optionally with a NAVIGATION_PAGE extra. */
	private static ActivityController<? extends Activity> screen(final Class<? extends Activity> type, final String page) {
		// FLAG_ACTIVITY_CLEAR_TOP matches what the dashboard adds when it starts a screen.
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (page != null) {
			// A null page sends no extra at all, which differs from an empty extra, tested
			// separately.
			intent.putExtra("com.mivorio.dev597108.app591977.NAVIGATION_PAGE", page);
		}
		return Robolectric.buildActivity(type, intent);
	}

	private static ShadowWebView webViewOf(final Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView1));
	}

	private static String startPage(final Class<? extends Activity> type) {
		return "file:///android_asset/" + type.getSimpleName() + "/index.html";
	}

	/** The progress view shown in the action bar, or null. */
	private static ProgressBar progressIn(final View view) {
		// isShown is true only if the view and all its ancestors are visible, so a hidden progress
		// view in the layout is not counted.
		if (view instanceof ProgressBar && view.isShown()) {
			return (ProgressBar) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final ProgressBar found = progressIn(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void pageLoad(final Activity activity, final boolean started) {
		final WebView webView = (WebView) activity.findViewById(R.id.webView1);
		if (started) {
			// The client set on the web view is called directly, as WebView would on a real load,
			// so the screen's progress handling runs without loading anything.
			shadowOf(webView).getWebViewClient().onPageStarted(webView, startPage(activity.getClass()), null);
		} else {
			shadowOf(webView).getWebViewClient().onPageFinished(webView, startPage(activity.getClass()));
		}
	}

	@Test
	public void eachScreenShowsItsStartPageAndIsTracked() throws Exception {
		for (final Class<? extends Activity> type : SCREENS) {
			final Activity activity = screen(type, null).setup().get();
			assertEquals(startPage(type), webViewOf(activity).getLastLoadedUrl());
			// Opening the asset throws IOException if the screen's index.html is missing, so the
			// start page must really exist.
			activity.getAssets().open(type.getSimpleName() + "/index.html").close();
			// Logs of earlier screens stay in the list, so only the latest AnalyticsTracker entry
			// must name this screen.
			final List<ShadowLog.LogItem> tracked = ShadowLog.getLogsForTag("AnalyticsTracker");
			assertEquals(type.getSimpleName(), tracked.get(tracked.size() - 1).msg);
		}
	}

	@Test
	public void navigationPageExtraLoadsThatAssetPageAndAnEmptyOneFallsThrough() {
		for (final Class<? extends Activity> type : KINDS) {
			// The extra is appended to the screen's asset folder: "/index.html#top" loads the
			// start page with its fragment, while an empty extra is ignored and the plain start
			// page loads.
			assertEquals(startPage(type) + "#top", webViewOf(screen(type, "/index.html#top").setup().get()).getLastLoadedUrl());
			assertEquals(startPage(type), webViewOf(screen(type, "").setup().get()).getLastLoadedUrl());
		}
	}

	@Test
	public void savedStateIsRestored() {
		for (final Class<? extends Activity> type : SCREENS) {
			final ActivityController<? extends Activity> first = screen(type, null).setup();
			// Two history entries make the last one, with #news, the page the restored screen must
			// load.
			webViewOf(first.get()).pushEntryToHistory(startPage(type));
			webViewOf(first.get()).pushEntryToHistory(startPage(type) + "#news");
			final Bundle state = new Bundle();
			first.saveInstanceState(state);

			// The saved Bundle must hold the view hierarchy state, which the second screen is then
			// set up from.
			assertNotNull(type.getSimpleName(), state.getBundle("android:viewHierarchyState"));
			assertEquals(startPage(type) + "#news", webViewOf(screen(type, null).setup(state).get()).getLastLoadedUrl());
		}
	}

	@Test
	public void refreshReloadsThePage() {
		for (final Class<? extends Activity> type : KINDS) {
			final Activity activity = screen(type, null).setup().get();
			// The refresh item must be handled and must reload the web view exactly once.
			assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
			assertEquals(1, webViewOf(activity).getReloadInvocations());
		}
	}

	@Test
	public void progressStandsInTheRefreshItemWhileAPageLoads() {
		for (final Class<? extends Activity> type : SCREENS) {
			final Activity activity = screen(type, null).setup().get();
			final View window = activity.getWindow().getDecorView();
			// No progress before a load; a page start must show it and the page finish must remove
			// it again.
			assertNull(progressIn(window));
			pageLoad(activity, true);
			assertNotNull(progressIn(window));
			pageLoad(activity, false);
			assertNull(progressIn(window));
		}
	}

	@Test
	public void progressAskedForBeforeTheMenuExistsShowsOnceItDoes() {
		for (final Class<? extends Activity> type : KINDS) {
			// Only create has run, so the options menu does not exist yet when the page start
			// arrives; the progressPending flag must make the progress appear once the screen is
			// resumed and visible.
			final ActivityController<? extends Activity> controller = screen(type, null).create();
			pageLoad(controller.get(), true);
			controller.start().postCreate(null).resume().visible();
			assertNotNull(progressIn(controller.get().getWindow().getDecorView()));
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void actionBarShowsItsIconInTheThemeColour() {
		for (final Class<? extends Activity> type : KINDS) {
			final View window = screen(type, null).setup().get().getWindow().getDecorView();
			window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			window.layout(0, 0, 480, 800);
			final Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			window.draw(new Canvas(picture));
			// Two sample pixels of the drawn window, one near the top centre in the action bar and
			// one where the icon sits, must match the expected theme and icon colours.
			assertEquals(0xFFBBDEFB, picture.getPixel(240, 4));
			assertEquals(0xFF37474F, picture.getPixel(27, 24));
		}
	}

	@Test
	public void homeGoesBackToTheDashboardAndAboutShowsTheDialog() {
		for (final Class<? extends Activity> type : KINDS) {
			final Activity activity = screen(type, null).setup().get();
			// Home must start Dashboard with FLAG_ACTIVITY_CLEAR_TOP; About must then show a
			// dialog whose message is about_text.
			assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
			final Intent home = shadowOf(activity).getNextStartedActivity();
			assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

			assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
			final ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
			assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
			assertEquals(activity.getString(R.string.about_text), about.getMessage().toString());
		}
	}

	private static void pressBack(final Activity activity) {
		// Down then up, as a real key press, since back handling may act on either event.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backStepsThroughThePageHistoryThenLeaves() {
		for (final Class<? extends Activity> type : KINDS) {
			final Activity activity = screen(type, null).setup().get();
			webViewOf(activity).pushEntryToHistory(startPage(type));
			webViewOf(activity).pushEntryToHistory(startPage(type) + "#news");
			// The first back goes one step back in history and keeps the screen; the second, with
			// no history left, finishes it without another goBack.
			pressBack(activity);
			assertEquals(1, webViewOf(activity).getGoBackInvocations());
			assertFalse(activity.isFinishing());
			pressBack(activity);
			assertEquals(1, webViewOf(activity).getGoBackInvocations());
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void aDownloadIsHandedToAViewer() {
		for (final Class<? extends Activity> type : KINDS) {
			final Activity activity = screen(type, null).setup().get();
			final String url = "https://example.com/files/report.pdf";
			// The listener is called directly with a PDF URL; the screen must start ACTION_VIEW on
			// exactly that URI.
			webViewOf(activity).getDownloadListener().onDownloadStart(url, "agent", "attachment", "application/pdf", 1024);
			final Intent viewer = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, viewer.getAction());
			assertEquals(Uri.parse(url), viewer.getData());
		}
	}

	/** An ad network that records the lifecycle calls handed on to it. */
	static final class RecordingNetwork extends SlotHBannerAd {
		final List<String> calls = new ArrayList<String>();

		@Override
		protected void onActivityCreate(final Activity owner) {
			calls.add("create");
		}

		@Override
		protected void onActivityResume(final Activity owner) {
			calls.add("resume");
		}

		@Override
		protected void onActivityPause(final Activity owner) {
			calls.add("pause");
		}
	}

	/**
	 * adMobSlotH is a private static field of FallbackController, so it is set by reflection with
	 * a null target.
	 */
	private static void setNetwork(final SlotHBannerAd network) throws Exception {
		final Field slot = FallbackController.class.getDeclaredField("adMobSlotH");
		slot.setAccessible(true);
		slot.set(null, network);
	}

	/**
	 * The field is static and would outlive the test, so it is cleared after each one.
	 */
	@After
	public void removeNetwork() throws Exception {
		setNetwork(null);
	}

	@Test
	public void lifecycleIsHandedOnToTheAdNetworks() throws Exception {
		for (final Class<? extends Activity> type : KINDS) {
			final RecordingNetwork network = new RecordingNetwork();
			setNetwork(network);
			// setup runs create, start, postCreate, resume and visible; with pause added the
			// network must have seen create, resume and pause in that order.
			screen(type, null).setup().pause();
			assertEquals(java.util.Arrays.asList("create", "resume", "pause"), network.calls);
		}
	}
}
