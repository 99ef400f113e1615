/*
 * Background loop that drains the loader's pending request list. A cached icon is redelivered
 * through the main handler. Otherwise the icon TypedArray is fetched, and reloaded from the
 * context if its weak reference was cleared; the drawable is then read, cached and posted to the
 * target on the main thread. The loop ends when the list is empty, so the thread terminates and
 * DashboardAdapter starts a fresh one for later requests.
 */
package com.mivorio.dev597108.app591977;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class ImageLoadWorker implements Runnable {

    final ImageLoader owner;

    private ImageLoadWorker(final ImageLoader caller) {
    	owner = caller;
    }

    /**
     * The byte parameter only selects this package-visible constructor; its value is ignored.
     */
    ImageLoadWorker(final ImageLoader caller, final byte marker) {
        this(caller);
    }

    // worker loop that loads the queued icons from the icon resource array
    @Override
    public final void run() {

        // Locking on the worker means two threads running this same worker would drain the list
        // one after the other.
        synchronized (this) {
            while (owner.pendingRequests.size() > 0) {

                // get the first request
                final ImageRequest request = owner.pendingRequests.remove(0);

                if (request != null) {
                    if (owner.cache.containsDrawable(request.iconIndex) && (owner.cache.getDrawable(request.iconIndex) != null)) {
                        // deliver the cached drawable on the main thread to the UI
                        owner.mainHandler.post(new DeliverCachedDrawable(this, request));
                    }
                    else {

                    	Context context = null;
                        if (owner.contextRef != null) {
                            context = owner.contextRef.get();
                        }

                        TypedArray iconArray = null;
                        if (owner.iconArrayRef != null) {
                            iconArray = owner.iconArrayRef.get();
                        }
                        // A reload happens only when the weak reference has been cleared and the
                        // context is still alive.
                        if ((iconArray == null) && (context != null)) {
                            owner.reloadIcons(context.getResources());
                            if (owner.iconArrayRef != null) {
                                iconArray = owner.iconArrayRef.get();
                            }
                        }

                        // The index must lie within 0 to length - 1 and below 0xFFFFFF; with 10
                        // icons, for example, index 12 is skipped. A missing context or array also
                        // drops the request with no delivery, which leaves the blanked image in
                        // place.
                        if ((context != null) && (iconArray != null) &&
                            (request != null) &&
                            (request.iconIndex >= 0) && (request.iconIndex < 0xFFFFFF) &&
                            (request.iconIndex < iconArray.length())) {
                            // don't allow bad requests to throw exceptions
                            try {
                                final Drawable drawable = iconArray.getDrawable(request.iconIndex);
                                if (drawable != null) {
                                    owner.cache.putDrawable(request.iconIndex, drawable);
                                    owner.mainHandler.post(new DeliverDrawable(this, request, drawable));
                                }
                            }
                            catch (final Resources.NotFoundException notFound) {
                            }
                        }
                    }
                }
            }
        }
    }
}
