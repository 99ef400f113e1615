/*
 * One icon load job: the icon position to read and the target that receives the drawable. Both are
 * set after construction.
 */
package com.mivorio.dev597108.app591977;

final class ImageRequest {

    final ImageLoader owner;

    public int iconIndex;
    public ImageTarget target;

    private ImageRequest(final ImageLoader caller) {
        owner = caller;
    }

    ImageRequest(final ImageLoader caller, final byte marker) {
        this(caller);
    }
}
