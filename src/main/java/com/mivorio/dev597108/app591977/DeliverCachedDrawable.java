/*
 * Main-thread task posted by the worker when an icon is already cached. At run time it reads the
 * drawable from the cache again and hands it to the request's target; it skips delivery if the
 * target is null or the cache no longer yields a drawable.
 */
package com.mivorio.dev597108.app591977;

import android.graphics.drawable.Drawable;

final class DeliverCachedDrawable implements Runnable {

	final ImageLoadWorker loader;
    final ImageRequest request;

    DeliverCachedDrawable(final ImageLoadWorker loaderWorker, final ImageRequest imageRequest) {
        loader = loaderWorker;
        request = imageRequest;
    }

    @Override
    public final void run() {
        if (request.target != null) {
        	final Drawable cachedDrawable = loader.owner.cache.getDrawable(request.iconIndex);
            // deliver the cached icon to its target
            if (cachedDrawable != null) {
                request.target.onDrawableLoaded(cachedDrawable);
            }
        }
    }
}
