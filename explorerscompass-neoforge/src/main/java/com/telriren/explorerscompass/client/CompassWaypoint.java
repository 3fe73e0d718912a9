package com.telriren.explorerscompass.client;

/** A waypoint the compass recorded: its column, name, colour, and the Xaero world it was mirrored into. */
public final class CompassWaypoint {
    private final int x;
    private final int z;
    private final String name;
    private final int colorIndex;
    private final String xaeroWorld;

    public CompassWaypoint(int x, int z, String name, int colorIndex, String xaeroWorld) {
        this.x = x;
        this.z = z;
        this.name = name;
        this.colorIndex = colorIndex;
        this.xaeroWorld = xaeroWorld;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public String getName() {
        return name;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public String getXaeroWorld() {
        return xaeroWorld;
    }
}
