/*
 * Contract for an icon cache keyed by position in the icon array, offering get, put and presence
 * checks.
 */
package com.mivorio.dev597108.app591977;

import android.graphics.drawable.Drawable;

public interface ImageCache {
    Drawable getDrawable(final int iconIndex);
    void putDrawable(final int iconIndex, final Drawable drawable);
    boolean containsDrawable(final int iconIndex);
}
