// Stand-in for Minecraft 1.12.2's net.minecraft.client.shader.Framebuffer: the window's pixels, kept in a BufferedImage.
package net.minecraft.client.shader;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

public class Framebuffer {

	public final int field_147621_c;
	public final int field_147618_d;
	public final BufferedImage image;
	public final Graphics2D graphics;

	public Framebuffer(int width, int height, boolean useDepth) {
		field_147621_c = width;
		field_147618_d = height;
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
	}

	// Clears to the sky colour and sets the GUI projection: one GUI unit is scale pixels.
	public void func_147614_f(int scale) {
		graphics.setTransform(new AffineTransform());
		graphics.setClip(null);
		graphics.setColor(new Color(0x78A7FF));
		graphics.fillRect(0, 0, field_147621_c, field_147618_d);
		graphics.scale(scale, scale);
	}

}
