/*
 * Drawing helpers for the HUD overlay and GUI widgets: text placed on the configured side at a
 * configured line, plus a fixed ARGB palette and a framed-panel routine.
 */
package com.telriren.explorerscompass.util;

import com.telriren.explorerscompass.client.OverlaySide;
import com.telriren.explorerscompass.config.ConfigHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

public class RenderUtils {

	/**
	 * Fetched once when the class loads and reused for every draw.
	 */
	private static final Minecraft MC = Minecraft.func_71410_x();

	public static void drawConfiguredStringOnHUD(String text, int color, int relLineOffset) {
		final FontRenderer fontRenderer = MC.field_71466_p;
		final int textYOffset = getHUDLineY(relLineOffset);
		if (ConfigHandler.overlaySide == OverlaySide.LEFT) {
			fontRenderer.func_175063_a(text, getHUDLeftX(0), textYOffset, color);
		} else {
			// Right-aligned text ends 7 pixels from the right edge: with a 320-wide screen and
			// 40-wide text, x = 320 - 40 - 7 = 273. The width comes from MC.field_71462_r when it
			// is non-null, otherwise from a new ScaledResolution.
			fontRenderer.func_175063_a(text, MC.field_71462_r != null ? MC.field_71462_r.field_146294_l - fontRenderer.func_78256_a(text) - 7 : new ScaledResolution(MC).func_78326_a() - fontRenderer.func_78256_a(text) - 7, textYOffset, color);
		}
	}

	public static int getHUDLineY(int relLineOffset) {
		// Lines are 9 pixels apart below a 5-pixel top margin, shifted by the configured offset:
		// relLineOffset 2 with overlayLineOffset 1 gives 5 + 3 * 9 = 32.
		return 5 + (relLineOffset + ConfigHandler.overlayLineOffset) * 9;
	}

	public static int getHUDLeftX(int width) {
		if (ConfigHandler.overlaySide == OverlaySide.LEFT) {
			// On the left side the width is ignored and the margin is a fixed 7 pixels.
			return 7;
		} else {
			// A width of 50 on a 320-wide display gives x = 320 - 50 - 7 = 263.
			final int screenWidth = MC.field_71462_r != null ? MC.field_71462_r.field_146294_l : new ScaledResolution(MC).func_78326_a();
			return screenWidth - width - 7;
		}
	}

	public static int getBackgroundColor(boolean enabled, boolean hovered) {
		// A disabled button ignores hover and always uses the same colour.
		if (!enabled) {
			return 0xFF25303D;
		}
		return hovered ? 0xFF2E4860 : 0xFF213142;
	}

	public static int getBorderColor(boolean enabled, boolean hovered) {
		if (!enabled) {
			return 0xAA5E6A78;
		}
		return hovered ? 0xFFD8C58C : 0xFF8FB6C9;
	}

	public static int getPanelColor() {
		return 0xFF121A22;
	}

	public static int getPanelShadowColor() {
		return 0xFF0A1016;
	}

	public static int getPanelBorderColor() {
		return 0xFF6B8BA0;
	}

	public static int getAccentColor() {
		return 0xFFD8C58C;
	}

	public static int getMutedTextColor() {
		return 0xFF9EABB6;
	}

	public static int getListEntryColor(boolean enabled, boolean selected) {
		// A disabled entry ignores selection, like the button colours above.
		if (!enabled) {
			return 0xFF1A2129;
		}
		return selected ? 0xFF314B63 : 0xFF202A34;
	}

	public static int getListEntryBorderColor(boolean enabled, boolean selected) {
		if (!enabled) {
			return 0xFF414C57;
		}
		return selected ? 0xFFE1D2A2 : 0xFF4B6577;
	}

	public static void drawFramedPanel(int left, int top, int right, int bottom) {
		// The shadow is drawn first, offset 2 pixels down and right, so the panel fill then covers
		// all of it except a 2-pixel strip on the right and bottom.
		Gui.func_73734_a(left + 2, top + 2, right + 2, bottom + 2, getPanelShadowColor());
		Gui.func_73734_a(left, top, right, bottom, getPanelColor());
		// The four 1-pixel borders lie inside the panel rectangle, so they overwrite the fill's
		// outer edge rather than enlarging the panel.
		Gui.func_73734_a(left, top, right, top + 1, getPanelBorderColor());
		Gui.func_73734_a(left, bottom - 1, right, bottom, getPanelBorderColor());
		Gui.func_73734_a(left, top, left + 1, bottom, getPanelBorderColor());
		Gui.func_73734_a(right - 1, top, right, bottom, getPanelBorderColor());
	}

}
