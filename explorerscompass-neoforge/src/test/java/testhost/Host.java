/*
 * Boots the client once through the mod loader and then drives it as a user would. Every public
 * method calls boot() itself, so callers need no set-up call. Pointer methods take GUI coordinates
 * and multiply them by the window's GUI scale before they reach the mouse handler. Keys go to the
 * keyboard handler, and frames are rendered into the main render target, whose image also backs
 * the pixel reads.
 */
package testhost;

import java.awt.image.BufferedImage;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.ClientTooltipComponentManager;

import org.lwjgl.glfw.GLFW;

/** Starts the stand-in host once and plays its user: positions are in GUI units. */
public final class Host {
    /**
     * Set after the first boot, so mod loading and tooltip-component registration run only once
     * per process and later calls just return the instance.
     */
    private static boolean booted;

    public static Minecraft boot() {
        if (!booted) {
            ModLoader.gatherAndInitializeMods(Runnable::run, Runnable::run, () -> {});
            ClientTooltipComponentManager.init();
            booted = true;
        }
        return Minecraft.getInstance();
    }

    private static void moveTo(double x, double y) {
        double s = boot().getWindow().getGuiScale();
        // The mouse handler works in window pixels, so GUI x 10 at scale 2 arrives as 20.
        boot().mouseHandler.onMove(1, x * s, y * s);
    }

    public static void press(double x, double y) {
        moveTo(x, y);
        boot().mouseHandler.onPress(1, 0, GLFW.GLFW_PRESS, 0);
    }

    /**
     * Only moves the pointer; a drag is this call made between press and release.
     */
    public static void drag(double x, double y) {
        moveTo(x, y);
    }

    public static void release(double x, double y) {
        moveTo(x, y);
        boot().mouseHandler.onPress(1, 0, GLFW.GLFW_RELEASE, 0);
    }

    public static void click(double x, double y) {
        press(x, y);
        release(x, y);
    }

    public static void key(int key) {
        boot().keyboardHandler.keyPress(1, key, 0, GLFW.GLFW_PRESS, 0);
        boot().keyboardHandler.keyPress(1, key, 0, GLFW.GLFW_RELEASE, 0);
    }

    public static void hold(int key, boolean down) {
        boot().keyboardHandler.keyPress(1, key, 0, down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE, 0);
    }

    public static BufferedImage frame() {
        boot().gameRenderer.render(DeltaTracker.ZERO, true);
        // The frame is read after the render call, so the image holds what was just drawn.
        return boot().getMainRenderTarget().image;
    }

    /** A blank frame to draw into directly. */
    public static GuiGraphics graphics() {
        boot().getMainRenderTarget().clear(false);
        return new GuiGraphics(boot(), boot().renderBuffers().bufferSource());
    }

    /** The pixel under a GUI position. */
    public static int pixel(double x, double y) {
        double s = boot().getWindow().getGuiScale();
        // The scaled coordinates are truncated, so GUI 10.7 at scale 2 reads pixel column 21.
        return boot().getMainRenderTarget().image.getRGB((int) (x * s), (int) (y * s));
    }
}
