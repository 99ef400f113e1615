/*
 * Holds one shared Sentinel created when this class is initialized.
 */
package com.mivorio.dev597108.app591977;

final class SentinelHolder {
    public static final Sentinel sentinel = new Sentinel((byte) 0);
}
