/*
 * Draws a flat button in place of the inherited look: a 1-pixel offset shadow, a fill and a
 * 1-pixel border whose colours RenderUtils picks from the field_146124_l flag and the hover state,
 * then a white centred label. Hover is recomputed on each draw from the half-open rectangle of the
 * button's position and size. When the field_146125_m flag is false, nothing is drawn and the
 * hover flag is not updated.
 */
package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class TransparentButton extends GuiButton {

	public TransparentButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
		super(buttonId, x, y, widthIn, heightIn, buttonText);
	}

	@Override
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
		if (!field_146125_m) {
			return;
		}
		field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
		func_73734_a(field_146128_h + 1, field_146129_i + 1, field_146128_h + field_146120_f + 1, field_146129_i + field_146121_g + 1, RenderUtils.getPanelShadowColor());
		func_73734_a(field_146128_h, field_146129_i, field_146128_h + field_146120_f, field_146129_i + field_146121_g, RenderUtils.getBackgroundColor(field_146124_l, field_146123_n));
		func_73734_a(field_146128_h, field_146129_i, field_146128_h + field_146120_f, field_146129_i + 1, RenderUtils.getBorderColor(field_146124_l, field_146123_n));
		func_73734_a(field_146128_h, field_146129_i + field_146121_g - 1, field_146128_h + field_146120_f, field_146129_i + field_146121_g, RenderUtils.getBorderColor(field_146124_l, field_146123_n));
		func_73734_a(field_146128_h, field_146129_i, field_146128_h + 1, field_146129_i + field_146121_g, RenderUtils.getBorderColor(field_146124_l, field_146123_n));
		func_73734_a(field_146128_h + field_146120_f - 1, field_146129_i, field_146128_h + field_146120_f, field_146129_i + field_146121_g, RenderUtils.getBorderColor(field_146124_l, field_146123_n));
		// The label is centred vertically by subtracting 8 from the height; a 20-pixel-tall button
		// puts it 6 pixels down.
		func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, 0xFFFFFFFF);
	}

}
