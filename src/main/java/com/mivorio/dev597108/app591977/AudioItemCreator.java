/*
 * Parcelable creator that builds a fresh AudioItem for every parcel without reading any data from
 * it, and allocates typed AudioItem arrays.
 */
package com.mivorio.dev597108.app591977;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel source) {
        return new AudioItem((byte) 0);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new AudioItem[size];
    }
}
