// Stand-in for Minecraft 1.21.1's com.mojang.blaze3d.systems.RenderSystem: blend, shader colour and scissor state.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static boolean blend;
    private static final float[] shaderColor = {1, 1, 1, 1};
    private static int[] scissor;

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static boolean isBlendEnabled() {
        return blend;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }

    public static void enableScissor(int x, int y, int width, int height) {
        scissor = new int[] {x, y, width, height};
    }

    public static void disableScissor() {
        scissor = null;
    }

    /** The scissor box in window pixels from the top left (x, y, width, height), or null. */
    public static int[] scissor() {
        return scissor;
    }
}
