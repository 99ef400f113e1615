/*
 * Empty class with no members, state or behavior.
 */
package com.mivorio.dev597108.app591977;

public final class EmptyMarker {
}
