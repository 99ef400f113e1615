/*
 * Runs Dashboard under Robolectric and checks titles, subtitles and icons in order, the screen
 * each tap starts, icons served from cache, late icons for recycled rows, and ActivityLauncher's
 * handling of odd class names. Icons come from ImageLoader's worker thread, so tests that inspect
 * them wait for it first.
 */
package com.mivorio.dev597108.app591977;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class DashboardTest {

	/**
	 * Expected titles and the expected colour at the sample point of each icon, both in grid
	 * order.
	 */
	private static final String[] TITLES = {"Home", "News", "Events", "Gallery", "Blog", "Shop", "Contact", "About us"};
	private static final int[] ICON_COLORS = {0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFF00897B,
			0xFF6D4C41, 0xFF546E7A};

	private Dashboard dashboard;
	private GridView grid;

	@Before
	public void startDashboard() {
		dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		grid = (GridView) dashboard.findViewById(R.id.dashboard_grid);
	}

	/**
	 * iconLoader is private in DashboardAdapter, so it is fetched by reflection to reach its
	 * workerThread and cache.
	 */
	private static ImageLoader loaderOf(final Object adapter) throws Exception {
		final Field field = DashboardAdapter.class.getDeclaredField("iconLoader");
		field.setAccessible(true);
		return (ImageLoader) field.get(adapter);
	}

	/** Lets the icon worker finish and the main thread deliver what it loaded. */
	private void deliverIcons() throws Exception {
		// Joining the worker (at most 5 s) finishes the loading; idling the main looper then runs
		// what the worker posted, which sets the thumbnails.
		loaderOf(grid.getAdapter()).workerThread.join(5000);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The colour in the middle of an icon, which tells the eight icons apart. */
	private static int centerColor(final Drawable drawable) {
		return ((BitmapDrawable) drawable).getBitmap().getPixel(17, 40);
	}

	@Test
	public void showsEachSectionWithTitleSubtitleAndIcon() throws Exception {
		deliverIcons();
		assertEquals(8, grid.getChildCount());
		for (int i = 0; i < 8; i++) {
			final View cell = grid.getChildAt(i);
			assertEquals(TITLES[i], ((TextView) cell.findViewById(R.id.dashboard_title)).getText().toString());
			final TextView subtitle = (TextView) cell.findViewById(R.id.dashboard_subtitle);
			// the last section has an empty subtitle, which hides its view
			assertEquals(i < 7 ? View.VISIBLE : View.GONE, subtitle.getVisibility());
			assertEquals(ICON_COLORS[i], centerColor(((ImageView) cell.findViewById(R.id.dashboard_thumbnail)).getDrawable()));
		}
	}

	@Test
	public void tappingACellOpensItsSection() {
		final String[] screens = {"Website374932", "Website374934", "Website374936", "Website374937",
				"Website374938", "Website374939", "Website374940", "Website374941"};
		for (int i = 0; i < 8; i++) {
			grid.performItemClick(grid.getChildAt(i), i, i);
			final Intent started = shadowOf(dashboard).getNextStartedActivity();
			// The started class is the package name plus the screen's simple name.
			assertEquals(dashboard.getPackageName() + "." + screens[i], started.getComponent().getClassName());
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	@Test
	public void cachedIconIsServedAtOnce() throws Exception {
		deliverIcons();
		// After delivery, a new row for position 3 gets its icon straight from the cache, and its
		// thumbnail carries no tag.
		final View row = grid.getAdapter().getView(3, null, grid);
		final ImageView thumbnail = (ImageView) row.findViewById(R.id.dashboard_thumbnail);
		assertEquals(ICON_COLORS[3], centerColor(thumbnail.getDrawable()));
		assertNull(thumbnail.getTag());
	}

	@Test
	public void lateIconForARecycledRowIsIgnored() throws Exception {
		deliverIcons();
		// a fresh adapter has an empty cache: the row asks the worker for icon 2 ...
		final DashboardAdapter adapter = new DashboardAdapter(dashboard);
		final View row = adapter.getView(2, null, grid);
		final ImageView thumbnail = (ImageView) row.findViewById(R.id.dashboard_thumbnail);
		final ImageLoader loader = loaderOf(adapter);
		// Icon 2 is now loaded, but its delivery still waits on the main looper.
		loader.workerThread.join(5000);
		// ... is recycled for row 5 before icon 2 arrives, and row 5's icon is in the cache
		loader.cache.putDrawable(5, ((ImageView) grid.getChildAt(5).findViewById(R.id.dashboard_thumbnail)).getDrawable());
		// Rebinding the same row to position 5 must reuse it; when icon 2 is then delivered, it
		// must not replace row 5's cached icon.
		assertSame(row, adapter.getView(5, row, grid));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ICON_COLORS[5], centerColor(thumbnail.getDrawable()));
	}

	/** A class that is not an Activity, run by name through its runIntent method. */
	public static class RunIntentProbe {
		/**
		 * Static because the launcher creates its own instance, leaving the test no object to look
		 * at.
		 */
		static Activity ranWith;

		public void runIntent(final Activity activity) {
			ranWith = activity;
		}
	}

	@Test
	public void nonActivityClassIsRunAndUnknownNameEndsQuietly() {
		// The name resolves within the app package, here the nested probe in binary form; not
		// being an Activity, it gets runIntent called with the dashboard.
		ActivityLauncher.launchActivityByName(dashboard, "DashboardTest$RunIntentProbe", "probe");
		assertSame(dashboard, RunIntentProbe.ranWith);
		// An unknown class name starts nothing and throws nothing.
		ActivityLauncher.launchActivityByName(dashboard, "NoSuchScreen", "missing");
		assertNull(shadowOf(dashboard).getNextStartedActivity());
	}
}
