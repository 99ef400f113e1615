package com.mivorio.dev597108.app591977;

import android.view.View;

final class ViewLookup {

	private ViewLookup() {
	}

	/**
	 * The view with the given id at or below root, or null.
	 */
	static View find(final View root, final int id) {
		return root.findViewById(id);
	}
}
