package com.mivorio.dev597108.app591977;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Looks up drawables by resource name.
 */
final class IconLoader {

	/**
	 * The drawable resource of that name, or null if there is none.
	 */
	@SuppressWarnings("deprecation")
	Drawable loadIcon(final Context context, final String name) {
		final Resources resources = context.getResources();
		final int id = resources.getIdentifier(name, "drawable", context.getPackageName());
		return id != 0 ? resources.getDrawable(id) : null;
	}
}
