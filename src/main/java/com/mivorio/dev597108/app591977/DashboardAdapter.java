/*
 * Grid adapter for the dashboard: titles and subtitles come from string arrays loaded once in the
 * constructor, and thumbnails come from an ImageLoader backed by an LRU cache. getView reuses rows
 * through a view holder. It then shows a cached icon at once, or queues an ImageRequest and makes
 * sure the loader's worker thread is running. A late result arrives through ImageViewTarget, which
 * checks the position tag set here. recycleAll and refreshResources let the owner release and
 * reload the icon array.
 */
package com.mivorio.dev597108.app591977;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class DashboardAdapter extends BaseAdapter {

    protected int rowLayoutId;
    protected int thumbnailId;
    protected int titleId;
    protected int subtitleId;
    protected final LayoutInflater inflater;
    
    private final Context context;
    private String[] titles;
    private String[] subtitles;
    private ImageLoader iconLoader = null;
    private TypedArray iconArray;
    private Bitmap placeholderBitmap = null;
    private int textColor;
    private final boolean showSubtitles;

    public DashboardAdapter(final Context context) {
    	this.context = context;
    	inflater = LayoutInflater.from(context);
    	rowLayoutId = R.layout.mivorio_dashboard_buttongrid_row;
    	thumbnailId = R.id.dashboard_thumbnail;
    	titleId = R.id.dashboard_title;
    	subtitleId = R.id.dashboard_subtitle;
    	showSubtitles = true;

        final Resources resources;

        // cache all resources for fastest cell display
        resources = context.getResources();
        if (resources != null) {
            titles = resources.getStringArray(R.array.activity_000_titles);
            subtitles = resources.getStringArray(R.array.activity_000_subtitles);
            final ImageCache cache = new LruImageCache(context);
            iconLoader = new ImageLoader(cache, context);

            // On success the early return skips the fallback below; textColor becomes the opaque
            // ARGB value 0xFF0084C1 only when resources are null or the color is missing.
            try {
                textColor = resources.getColor(R.color.secondary_color);
                return;
            } catch (Resources.NotFoundException notFound) {
            }
        }
        // default color when the resource is missing
        textColor = 0xFF0084C1;
    }

    /**
     * Recycles the held TypedArrays, including the loader's icon array; refreshResources obtains a
     * new one.
     */
    public final void recycleAll() {
        if (iconArray != null) {
            iconArray.recycle();
        }
        if (iconLoader != null) {
            iconLoader.recycleIcons();
        }
    }

    /**
     * Reloads the loader's icon array from this context's resources; it does nothing when the
     * context, loader or resources are null.
     */
    public final void refreshResources(final Context context) {

        if ((context != null) && (iconLoader != null)) {

            final Resources resources = context.getResources();
            if (resources != null) {
                iconLoader.reloadIcons(resources);
            }
        }
    }

    @Override
    public final int getCount() {
        // The count follows titles, so subtitles needs at least as many entries or getView indexes
        // past its end.
        return titles.length;
    }

    @Override
    public final Object getItem(final int position) {
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        // Ids are the positions; they stay stable because the arrays are not changed after
        // construction.
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

	/* applying the ViewHolder pattern - for easy caching of the row views */
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View row = convertView;
        DashboardViewHolder holder = null;

        // A new row takes layout params from parent without being attached (false). Its holder is
        // stored as the tag so recycled rows skip the findViewById lookups.
        if (row == null) {
            row = inflater.inflate(rowLayoutId, parent, false);
            if (row != null) {
                holder = new DashboardViewHolder();
                holder.title = (TextView) row.findViewById(titleId);
                holder.subtitle = (TextView) row.findViewById(subtitleId);
                holder.thumbnail = (ImageView) row.findViewById(thumbnailId);
                row.setTag(holder);
            }
        }

        if (row != null) {
            holder = (DashboardViewHolder) row.getTag();
            if (holder != null) {
            	
                if (holder.thumbnail != null) {
                	final ImageViewTarget thumbnailTarget = new ImageViewTarget(holder.thumbnail, position);
                	/* tag the ImageView with its position so a late delivery for another row is ignored */
                	holder.thumbnail.setTag(Integer.valueOf(position));
                	final ImageLoader loader = iconLoader;
                	/* get the drawable from the cache or start a request on the worker thread */
                	Drawable drawable = null;
                	// Both calls look up the LRU; getDrawable can still return null when the
                	// context has been collected, which falls through to a queued request.
                	if (loader.cache.containsDrawable(position)) {
                		drawable = loader.cache.getDrawable(position);
	                }
	                if (drawable == null) {
	                    final ImageRequest request = new ImageRequest(loader, (byte)0);
	        			request.iconIndex = position;
	                    request.target = thumbnailTarget;
	                    /* add the ImageRequest to the ArrayList and ask the worker to start loading the icons */
	                    loader.pendingRequests.add(request);
	                    // A Thread can be started only once, so a NEW thread is started and a
	                    // TERMINATED one is replaced by a fresh Thread on the same worker. In any
	                    // other state the running worker is left to take the request from the
	                    // list.
	                    if(loader.workerThread.getState() == Thread.State.NEW) {
	                    	loader.workerThread.start();
	                    }else if (loader.workerThread.getState() == Thread.State.TERMINATED){
	                    	loader.workerThread = new Thread(loader.worker);
	                    	loader.workerThread.start();
	                    }
	                }
                	// On a hit the tag is cleared so no later delivery replaces this drawable. On
                	// a miss the image is blanked so a recycled row doesn't show the previous
                	// row's icon until delivery.
                	if (drawable != null) {
                		holder.thumbnail.setImageDrawable(drawable);
                		holder.thumbnail.setTag(null);
                	}
                	else {
                		holder.thumbnail.setImageBitmap(null);		
                	}
                }
                if (holder.subtitle != null) {
                    final String subtitle = subtitles[position];
                    holder.subtitle.setText(subtitle);

                    // An empty subtitle hides the view.
                    if (showSubtitles && !subtitle.equals("")) {
                        holder.subtitle.setVisibility(View.VISIBLE);
                    }
                    else {
                        holder.subtitle.setVisibility(View.GONE);
                    }
                }
                if (holder.title != null) {
                    holder.title.setText(titles[position]);
                }
            }
        }

        return row;
    }

}
