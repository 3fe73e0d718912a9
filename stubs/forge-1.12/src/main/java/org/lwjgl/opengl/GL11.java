// Stand-in for LWJGL 2's org.lwjgl.opengl.GL11: the scissor test, applied as a clip on the framebuffer's image
// (scissor boxes are in window pixels from the bottom edge).
package org.lwjgl.opengl;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import net.minecraft.client.Minecraft;

public class GL11 {

	public static final int GL_SCISSOR_TEST = 3089;
	private static boolean scissorTest;
	private static Rectangle box;

	public static void glEnable(int cap) {
		scissorTest |= cap == GL_SCISSOR_TEST;
		applyScissor();
	}

	public static void glDisable(int cap) {
		scissorTest &= cap != GL_SCISSOR_TEST;
		applyScissor();
	}

	public static void glScissor(int x, int y, int width, int height) {
		box = new Rectangle(x, Minecraft.func_71410_x().field_71440_d - y - height, width, height);
		applyScissor();
	}

	private static void applyScissor() {
		Graphics2D graphics = Minecraft.func_71410_x().func_147110_a().graphics;
		AffineTransform transform = graphics.getTransform();
		graphics.setTransform(new AffineTransform());
		graphics.setClip(scissorTest && box != null ? box : null);
		graphics.setTransform(transform);
	}

}
