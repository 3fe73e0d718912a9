/*
 * Four styles; next() cycles in declaration order, DIAMOND wrapping to BOOKMARK.
 */
package com.telriren.explorerscompass.client;

public enum WaypointMarkerStyle {
    BOOKMARK,
    PIN,
    FLAG,
    DIAMOND;

    public WaypointMarkerStyle next() {
        return values()[(this.ordinal() + 1) % values().length];
    }
}
