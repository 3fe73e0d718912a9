// Stand-in for Minecraft 1.21.1's net.minecraft.client.MouseHandler: mouse callbacks (window pixels) to screen events (GUI units); public, as no GLFW window calls them.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

import org.lwjgl.glfw.GLFW;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;
    private int activeButton = -1;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * The window handle is ignored here, whereas Minecraft's handler acts only on callbacks from
     * its own game window.
     */
    public void onPress(long window, int button, int action, int modifiers) {
        minecraft.setLastInputType(InputType.MOUSE);
        Screen screen = minecraft.screen;
        if (action == GLFW.GLFW_PRESS) {
            activeButton = button;
            if (screen != null) {
                screen.mouseClicked(gui(xpos, true), gui(ypos, false), button);
            }
        } else {
            activeButton = -1;
            if (screen != null) {
                screen.mouseReleased(gui(xpos, true), gui(ypos, false), button);
            }
        }
    }

    public void onMove(long window, double x, double y) {
        double dx = gui(x - xpos, true), dy = gui(y - ypos, false);
        xpos = x;
        ypos = y;
        Screen screen = minecraft.screen;
        if (screen != null) {
            screen.mouseMoved(gui(x, true), gui(y, false));
            if (activeButton != -1) {
                screen.mouseDragged(gui(x, true), gui(y, false), activeButton, dx, dy);
            }
        }
    }

    public void onScroll(long window, double xOffset, double yOffset) {
        if (minecraft.screen != null) {
            minecraft.screen.mouseScrolled(gui(xpos, true), gui(ypos, false), xOffset, yOffset);
        }
    }

    private double gui(double pixels, boolean x) {
        var w = minecraft.getWindow();
        return x ? pixels * w.getGuiScaledWidth() / w.getScreenWidth() : pixels * w.getGuiScaledHeight() / w.getScreenHeight();
    }

    public double xpos() {
        return xpos;
    }

    public double ypos() {
        return ypos;
    }
}
