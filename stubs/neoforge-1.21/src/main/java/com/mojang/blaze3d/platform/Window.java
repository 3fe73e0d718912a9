// Stand-in for Minecraft 1.21.1's com.mojang.blaze3d.platform.Window: pixel size and GUI scale (largest keeping 320x240 units).
package com.mojang.blaze3d.platform;

public final class Window {
    private final int width;
    private final int height;
    private double guiScale = 1;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
        while (width / (int) (guiScale + 1) >= 320 && height / (int) (guiScale + 1) >= 240) {
            guiScale++;
        }
    }

    /**
     * Returns a fixed 1 rather than the GLFW window handle Minecraft's Window returns.
     */
    public long getWindow() {
        return 1L;
    }

    public double getGuiScale() {
        return guiScale;
    }

    public int getScreenWidth() {
        return width;
    }

    public int getScreenHeight() {
        return height;
    }

    public int getGuiScaledWidth() {
        return (int) Math.ceil(width / guiScale);
    }

    public int getGuiScaledHeight() {
        return (int) Math.ceil(height / guiScale);
    }
}
