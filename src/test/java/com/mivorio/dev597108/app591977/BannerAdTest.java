/*
 * Drives SlotHBannerAd in a Robolectric activity on the main looper's clock. UP and DOWN banners
 * must vanish after about 20 s, NONE banners stay, missing inputs show nothing, and
 * FallbackController's static index steps on each fallback with a view and returns to 0 on reset.
 */
package com.mivorio.dev597108.app591977;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

	private Activity activity;
	private LinearLayout layout;

	@Before
	public void showScreen() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new LinearLayout(activity);
		activity.setContentView(layout);
	}

	/**
	 * Clearing the layout first lets each call check that exactly one banner was added and is
	 * visible.
	 */
	private View showBanner(final AdPlacement placement) {
		layout.removeAllViews();
		assertTrue(new SlotHBannerAd().show(activity, layout, placement));
		assertEquals(1, layout.getChildCount());
		final View banner = layout.getChildAt(0);
		assertEquals(View.VISIBLE, banner.getVisibility());
		return banner;
	}

	@Test
	public void aBannerSlidesOutAfterTwentySecondsAndEndsHidden() {
		for (final AdPlacement placement : new AdPlacement[] {AdPlacement.UP, AdPlacement.DOWN}) {
			final View banner = showBanner(placement);
			// Advancing 19 s, just under the 20 s delay, must leave no animation attached yet.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
			assertNull(banner.getAnimation());
			assertEquals(View.VISIBLE, banner.getVisibility());
			// the slide-out starts at 20 s and lasts half a second; its end hides the banner
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			assertEquals(View.GONE, banner.getVisibility());
		}
	}

	@Test
	public void aBannerWithoutPlacementStays() {
		final View banner = showBanner(AdPlacement.NONE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertNull(banner.getAnimation());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void nothingIsShownWithoutActivityOrLayoutOrNetwork() {
		// A null activity, a null layout, or EmptyBannerAd each return false and add nothing.
		assertFalse(new SlotHBannerAd().show(null, layout, AdPlacement.UP));
		assertFalse(new SlotHBannerAd().show(activity, null, AdPlacement.UP));
		assertFalse(new EmptyBannerAd().show(activity, layout, AdPlacement.UP));
		assertEquals(0, layout.getChildCount());
	}

	/**
	 * fallbackIndex is a private static field, so it is read by reflection with a null target;
	 * being static, it carries over between tests, which is why the next test resets first.
	 */
	private static int fallbackIndex() throws Exception {
		final Field index = FallbackController.class.getDeclaredField("fallbackIndex");
		index.setAccessible(true);
		return index.getInt(null);
	}

	@Test
	public void fallbackAdvancesWithAViewAndRestartsOnReset() throws Exception {
		final FallbackListener controller = new FallbackController();
		controller.resetFallback();
		// Trace: reset gives 0, two loads with a view give 2, a load with a null view leaves 2,
		// and reset brings it back to 0.
		controller.loadNextFallback(activity, layout);
		controller.loadNextFallback(activity, layout);
		assertEquals(2, fallbackIndex());
		controller.loadNextFallback(activity, null);
		assertEquals(2, fallbackIndex());
		controller.resetFallback();
		assertEquals(0, fallbackIndex());
	}
}
