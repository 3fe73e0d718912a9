// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.screens.inventory.tooltip.ClientTextTooltip: a white text line (drawn in the image pass).
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.FormattedCharSequence;

public class ClientTextTooltip implements ClientTooltipComponent {
    private final FormattedCharSequence text;

    public ClientTextTooltip(FormattedCharSequence text) {
        this.text = text;
    }

    public int getWidth(Font font) {
        return font.width(text);
    }

    public int getHeight() {
        return 10;
    }

    /**
     * Minecraft draws this text in renderText instead, through the batched text pass.
     */
    public void renderImage(Font font, int x, int y, GuiGraphics guiGraphics) {
        guiGraphics.drawString(font, text, x, y, -1, true);
    }
}
