// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent: one piece of a tooltip.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.neoforge.client.gui.ClientTooltipComponentManager;

public interface ClientTooltipComponent {
    static ClientTooltipComponent create(FormattedCharSequence text) {
        return new ClientTextTooltip(text);
    }

    /** Through the factories the mods registered; no vanilla tooltip data exists in the stand-in. */
    static ClientTooltipComponent create(TooltipComponent component) {
        ClientTooltipComponent created = ClientTooltipComponentManager.createClientTooltipComponent(component);
        if (created == null) {
            throw new IllegalArgumentException("Unknown TooltipComponent");
        }
        return created;
    }

    int getHeight();

    int getWidth(Font font);

    default void renderImage(Font font, int x, int y, GuiGraphics guiGraphics) {
    }
}
