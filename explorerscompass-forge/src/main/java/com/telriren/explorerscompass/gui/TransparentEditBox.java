/*
 * Draws a text field inside a larger framed box and makes the whole frame clickable. The frame
 * extends 8 pixels left and right and 6 pixels above and below the field's own bounds. A left
 * click anywhere in the frame is clamped onto the inner bounds before the inherited click handling
 * sees it, so clicks on the padding still reach the field. Drawing paints the shadow, a dark fill
 * and an accent border first, then lets the inherited drawing put the text on top.
 */
package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.util.RenderUtils;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

public class TransparentEditBox extends GuiTextField {

	private static final int HORIZONTAL_PADDING = 8;
	private static final int VERTICAL_PADDING = 6;

	public TransparentEditBox(FontRenderer fontRenderer, int x, int y, int width, int height) {
		super(0, fontRenderer, x, y, width, height);
	}

	public int getVisualLeft() {
		return field_146209_f - HORIZONTAL_PADDING;
	}

	public int getVisualTop() {
		return field_146210_g - VERTICAL_PADDING;
	}

	public int getVisualRight() {
		return field_146209_f + field_146218_h + HORIZONTAL_PADDING;
	}

	public int getVisualBottom() {
		return field_146210_g + field_146219_i + VERTICAL_PADDING;
	}

	@Override
	public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
		boolean inside = mouseX >= getVisualLeft() && mouseX < getVisualRight() && mouseY >= getVisualTop() && mouseY < getVisualBottom();
		if (inside && mouseButton == 0) {
			// Clamping keeps the point inside the inner bounds: with x 100 and width 150, a click
			// at 95 is passed on as 100 and a click at 255 as 249.
			int clampedX = Math.max(field_146209_f, Math.min(mouseX, field_146209_f + field_146218_h - 1));
			int clampedY = Math.max(field_146210_g, Math.min(mouseY, field_146210_g + field_146219_i - 1));
			return super.func_146192_a(clampedX, clampedY, mouseButton);
		}
		// Other buttons, and clicks outside the frame, pass through unchanged, so the inherited
		// code can still react to them.
		return super.func_146192_a(mouseX, mouseY, mouseButton);
	}

	@Override
	public void func_146194_f() {
		// When func_146176_q is false, neither the frame nor the inherited drawing is done.
		if (!func_146176_q()) {
			return;
		}
		int boxLeft = getVisualLeft();
		int boxTop = getVisualTop();
		int boxRight = getVisualRight();
		int boxBottom = getVisualBottom();
		func_73734_a(boxLeft + 1, boxTop + 1, boxRight + 1, boxBottom + 1, RenderUtils.getPanelShadowColor());
		func_73734_a(boxLeft, boxTop, boxRight, boxBottom, 0xFF10161D);
		func_73734_a(boxLeft, boxTop, boxRight, boxTop + 1, RenderUtils.getAccentColor());
		func_73734_a(boxLeft, boxBottom - 1, boxRight, boxBottom, RenderUtils.getAccentColor());
		func_73734_a(boxLeft, boxTop, boxLeft + 1, boxBottom, RenderUtils.getAccentColor());
		func_73734_a(boxRight - 1, boxTop, boxRight, boxBottom, RenderUtils.getAccentColor());
		// Called after the frame so the text and cursor are drawn over the fill.
		super.func_146194_f();
	}

}
