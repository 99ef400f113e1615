/*
 * Delivers a drawable to an ImageView only if the view still carries an Integer tag equal to this
 * target's position, so rows recycled for another position ignore late results. The view is held
 * by a soft reference.
 */
package com.mivorio.dev597108.app591977;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements ImageTarget {

    private final int requestId;
    // store a soft reference to the target
    private final SoftReference<ImageView> viewRef;
    
    public ImageViewTarget(final ImageView imageView, final int id) {
    	viewRef = new SoftReference<ImageView>(imageView);
        requestId = id;
    }

    @Override
    public final void onDrawableLoaded(final Drawable drawable) {

        final ImageView imageView = viewRef.get();

        // imageView can be null if it got collected
        if (imageView != null) {
            final Object tag = imageView.getTag();
            if ((tag != null) && (tag instanceof Integer) &&
                ((Integer) tag).intValue() == requestId) {
                // Clearing the tag makes the view refuse any further delivery until getView tags
                // it again.
                imageView.setTag(null);
                imageView.setImageDrawable(drawable);
            }
        }
    }
}
