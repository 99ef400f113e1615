/*
 * Class whose private no-arg constructor is reached only through the byte-marker constructor,
 * which ignores its value.
 */
package com.mivorio.dev597108.app591977;

public final class Sentinel {
    private Sentinel() {}

    Sentinel(final byte marker) {
        this();
    }
}
