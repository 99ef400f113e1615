/*
 * Owns the state shared by the dashboard's icon loading: the cache, the pending request list, a
 * Handler for deliveries, the worker and the thread that runs it. The context and the icon
 * TypedArray are held weakly, and recycleIcons and reloadIcons let owners release and replace the
 * array.
 */
package com.mivorio.dev597108.app591977;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageLoader {

    final ImageLoadWorker worker;
    final ImageCache cache;
    final Handler mainHandler;
    final ArrayList<ImageRequest> pendingRequests;

    // use weak references so we don't block contexts from being garbage collected
    WeakReference<Context> contextRef;
    WeakReference<TypedArray> iconArrayRef;
    Thread workerThread;

    private int iconArrayId;

    ImageLoader(final ImageCache iconCache, final Context context) {
        worker = new ImageLoadWorker(this, (byte) 0);
        // Handler() binds to the constructing thread's Looper, so the loader must be built on the
        // main thread for deliveries to reach the UI there.
        mainHandler = new Handler();
        cache = iconCache;
        pendingRequests = new ArrayList<ImageRequest>();

        iconArrayId = R.array.activity_000_icons;
        contextRef = new WeakReference<Context>(context);
        final Resources resources = context.getResources();
        if (resources != null) {
            iconArrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_000_icons));
        }
        
        // The thread is created but not started; DashboardAdapter starts it on the first queued
        // request.
        workerThread = new Thread(worker);
    }

    public final void recycleIcons() {
        if (iconArrayRef != null) {
            final TypedArray iconArray = iconArrayRef.get();
            if (iconArray != null) {
                iconArray.recycle();
            }
        }
    }

    public final void reloadIcons(final Resources resources) {

        // The old array is recycled before a new one is obtained from iconArrayId.
        recycleIcons();
        if (resources != null) {
            iconArrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconArrayId));
        }
    }
}
