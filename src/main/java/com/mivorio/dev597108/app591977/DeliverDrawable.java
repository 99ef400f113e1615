/*
 * Main-thread task that carries a freshly loaded drawable from the worker to the request's target.
 * The target then decides whether the drawable still belongs to its view.
 */
package com.mivorio.dev597108.app591977;

import android.graphics.drawable.Drawable;

final class DeliverDrawable implements Runnable {
    
	final Drawable drawable;
	final ImageLoadWorker loader;
    final ImageRequest request;

    DeliverDrawable(final ImageLoadWorker loaderWorker, 
                    final ImageRequest imageRequest, 
                    final Drawable drawable) {

        loader = loaderWorker;
        request = imageRequest;
        this.drawable = drawable;
    }

    // hands the loaded drawable to its target on the main thread
    @Override
    public final void run() {
        if (request.target != null) {
            request.target.onDrawableLoaded(drawable);
        }
    }
}
