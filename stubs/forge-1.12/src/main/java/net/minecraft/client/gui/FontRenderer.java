// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.FontRenderer: every glyph 6 px wide, lines 9 px apart, drawn
// with an AWT monospaced font; each visible draw is also kept in log as "y x text" so a run can print what is shown.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class FontRenderer {

	public final List<String> log = new ArrayList<String>();
	private final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 8);

	public int func_78256_a(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	public int func_78276_b(String text, int x, int y, int color) {
		return renderString(text, x, y, color, false);
	}

	public int func_175063_a(String text, float x, float y, int color) {
		renderString(text, x + 1, y + 1, color, true);
		return renderString(text, x, y, color, false);
	}

	private int renderString(String text, float x, float y, int color, boolean shadow) {
		if ((color & 0xFC000000) == 0) {
			color |= 0xFF000000;
		}
		if (shadow) {
			color = (color & 0xFCFCFC) >> 2 | color & 0xFF000000;
		}
		Graphics2D graphics = Minecraft.func_71410_x().func_147110_a().graphics;
		if (!shadow && !text.isEmpty() && (graphics.getClip() == null || graphics.hitClip((int) x, (int) y + 4, 1, 1))) {
			log.add(String.format("%4d %4d %s", (int) y, (int) x, text));
		}
		graphics.setFont(font);
		graphics.setColor(new Color(color, true));
		for (int i = 0; i < text.length(); i++) {
			graphics.drawString(String.valueOf(text.charAt(i)), x + i * 6, y + 7);
		}
		return (int) x + func_78256_a(text);
	}

}
