/*
 * ImageCache backed by Picasso's LruCache and keyed by the icon index as a decimal string.
 * Drawables are stored as bitmaps and wrapped in new BitmapDrawables on read, using resources from
 * a weakly held context.
 */
package com.mivorio.dev597108.app591977;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruImageCache implements ImageCache {
    private final LruCache lruCache;
    private WeakReference<Context> contextRef;
    
    public LruImageCache(final Context context) {
        lruCache = new LruCache(context);
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public Drawable getDrawable(final int iconIndex) {
    	final String key = Integer.toString(iconIndex);
        final Bitmap bitmap = lruCache.get(key);
        Resources resources = null;
        if (contextRef != null) {
            final Context context = contextRef.get();
            if (context != null) {
                resources = context.getResources();
            }
        }
        // Returns null when the bitmap is absent or the context has been collected, so
        // containsDrawable can be true while this returns null. Each call wraps the shared bitmap
        // in a new BitmapDrawable.
        return bitmap != null && resources != null ? new BitmapDrawable(resources, bitmap) : null;
    }

    @Override
    public void putDrawable(final int iconIndex, final Drawable drawable) {
    	
        final Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        else {
            // Other drawables are rasterized at their intrinsic size, and a size of 0 or -1
            // becomes 1 pixel; a drawable reporting -1 by -1, for example, is stored as a 1x1
            // bitmap.
            final int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
            final int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);

            // Without bounds a drawable draws into an empty 0,0,0,0 rectangle, so the bounds are
            // set to cover the whole canvas.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        if(bitmap != null) {
            lruCache.set(Integer.toString(iconIndex), bitmap);
        }
    }

    @Override
    public boolean containsDrawable(final int iconIndex) {
    	final String key = Integer.toString(iconIndex);
        // Presence is checked through get, which in an LRU also marks the entry as recently used.
        return lruCache.get(key) != null;
    }
}
