// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.Gui: filled rectangles and centred text, drawn into the framebuffer.
package net.minecraft.client.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;

public class Gui {

	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
		if (left < right) {
			int swap = left;
			left = right;
			right = swap;
		}
		if (top < bottom) {
			int swap = top;
			top = bottom;
			bottom = swap;
		}
		java.awt.Graphics2D graphics = Minecraft.func_71410_x().func_147110_a().graphics;
		graphics.setColor(new Color(color, true));
		graphics.fillRect(right, bottom, left - right, top - bottom);
	}

	public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
		fontRenderer.func_175063_a(text, (float) (x - fontRenderer.func_78256_a(text) / 2), (float) y, color);
	}

}
