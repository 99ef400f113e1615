package com.mivorio.dev597108.app591977;

import android.app.Activity;
import android.view.View;

/**
 * Told by an ad network when the next network has to be tried, or the search started again.
 */
public interface FallbackListener {
	void resetFallback();

	void loadNextFallback(final Activity activity, final View view);
}
