package com.mivorio.dev597108.app591977;

import android.content.Context;

/**
 * Interface for providing class names to a custom navigation implementation
 */
public interface ClassNamesProvider {
	public String[] getClassNamesArray(Context context);
}
