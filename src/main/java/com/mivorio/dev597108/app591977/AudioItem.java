package com.mivorio.dev597108.app591977;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item that can be handed on in a Parcel or an Intent extra. It holds no fields, so
 * nothing is written to the parcel.
 */
public final class AudioItem implements Parcelable {

	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	private AudioItem() {
	}

	AudioItem(final byte marker) {
		this();
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
	}
}
