package com.mivorio.dev597108.app591977;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar setup, theme and the menu items common to the screens.
 */
final class ActionBarHelper {

	private ActionBarHelper() {
	}

	/**
	 * The theme index (integer resource action_bar_theme) into the colour array action_bar_colors.
	 */
	static int getThemeIndex(final Context context) {
		return context.getResources().getInteger(R.integer.action_bar_theme);
	}

	static void setupActionBar(final ActionBar actionBar, final boolean homeAsUp, final Drawable icon) {
		if (icon != null) {
			actionBar.setIcon(icon);
		}
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	/**
	 * Sets the action bar's background to the theme's colour.
	 */
	static void applyTheme(final Context context, final ActionBar actionBar, final int themeIndex) {
		final TypedArray colors = context.getResources().obtainTypedArray(R.array.action_bar_colors);
		actionBar.setBackgroundDrawable(new ColorDrawable(colors.getColor(themeIndex, 0)));
		colors.recycle();
	}

	static void updateActionBarTheme(final ActionBar actionBar, final int themeIndex) {
		if (actionBar != null) {
			applyTheme(actionBar.getThemedContext(), actionBar, themeIndex);
		}
	}

	static void addCommonMenuItems(final MenuInflater inflater, final Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}

	/**
	 * Home goes back to the dashboard, About shows dialog 0; other items are not handled here.
	 */
	@SuppressWarnings("deprecation")
	static boolean handleMenuItem(final Activity activity, final MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			final Intent intent = new Intent(activity, Dashboard.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ActivityLauncher.startIntent(activity, intent);
			return true;
		case R.id.about:
			activity.showDialog(0);
			return true;
		default:
			return false;
		}
	}
}
