/*
 * A 12-pixel square button that draws a text glyph centred on a translucent circle and runs the
 * supplied callback when pressed. One hover animation drives both the circle's alpha and the glyph
 * colour, fed by mouse hover or keyboard focus.
 */
package com.telriren.explorerscompass.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GlyphButton extends AbstractButton {
    public static final int SIZE = 12;

    private final String glyph;
    private final Runnable onPress;
    private final UiAnim.Value hoverAnim = new UiAnim.Value();

    public GlyphButton(int x, int y, String glyph, Component message, Runnable onPress) {
        super(x, y, SIZE, SIZE, message);
        this.glyph = glyph;
        this.onPress = onPress;
    }

    @Override
    public void onPress() {
        onPress.run();
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        Font font = Minecraft.getInstance().font;
        // Focus counts as hover only after keyboard input, so focus gained by clicking gives no
        // highlight once the pointer leaves.
        boolean keyboardFocus = isFocused() && Minecraft.getInstance().getLastInputType().isKeyboard();
        float hover = hoverAnim.hover(isHovered() || keyboardFocus);
        float cx = getX() + width / 2f;
        float cy = getY() + height / 2f;
        // Alpha is 48 plus 64 times the hover amount, e.g. 112 at hover 1.
        UiShapes.circle(guiGraphics, cx, cy, width / 2f, GuiTheme.withAlpha(0xFFC24B, 48 + Math.round(64 * hover)));
        // Centres an 8-pixel-high glyph vertically: (12 - 8) / 2 = 2.
        guiGraphics.drawString(font, glyph, Math.round(cx - font.width(glyph) / 2f), getY() + (height - 8) / 2,
                GuiTheme.lerpColor(0xFFE2A6, 0xF0F6FC, hover), false);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        this.defaultButtonNarrationText(narrationElementOutput);
    }
}
