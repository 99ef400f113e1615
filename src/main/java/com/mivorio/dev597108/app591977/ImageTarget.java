/*
 * Callback that receives a loaded icon drawable through the main handler.
 */
package com.mivorio.dev597108.app591977;

import android.graphics.drawable.Drawable;

public interface ImageTarget {
    void onDrawableLoaded(final Drawable drawable);
}
