package com.mivorio.dev597108.app591977;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one dashboard cell, kept in the row's tag.
 */
final class DashboardViewHolder {
	TextView title;
	TextView subtitle;
	ImageView thumbnail;
}
