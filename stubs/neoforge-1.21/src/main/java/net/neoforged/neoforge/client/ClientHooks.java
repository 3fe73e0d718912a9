// Stand-in for NeoForge 1.21.1's net.neoforged.neoforge.client.ClientHooks: tooltip hooks.
package net.neoforged.neoforge.client;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ClientHooks {
    /** No stand-in item brings its own tooltip font, so this is always the fallback. */
    public static Font getTooltipFont(ItemStack stack, Font fallbackFont) {
        return fallbackFont;
    }

    /**
     * Unlike NeoForge, this stub posts no RenderTooltipEvent.GatherComponents, so listeners cannot
     * add, remove or cancel elements, and no maximum width from that event limits the wrap width.
     */
    public static List<ClientTooltipComponent> gatherTooltipComponentsFromElements(ItemStack stack,
            List<Either<FormattedText, TooltipComponent>> elements, int mouseX, int screenWidth, int screenHeight,
            Font fallbackFont) {
        Font font = getTooltipFont(stack, fallbackFont);
        int textWidth = 0;
        for (Either<FormattedText, TooltipComponent> element : elements) {
            textWidth = Math.max(textWidth, element.map(font::width, c -> 0));
        }
        // Text is wrapped only when the tooltip fits neither right nor left of the cursor.
        boolean wrap = false;
        if (mouseX + 12 + textWidth + 4 > screenWidth && mouseX - 16 - textWidth < 4) {
            textWidth = mouseX > screenWidth / 2 ? mouseX - 12 - 8 : screenWidth - 16 - mouseX;
            wrap = true;
        }
        List<ClientTooltipComponent> components = new ArrayList<>();
        for (Either<FormattedText, TooltipComponent> element : elements) {
            int width = textWidth;
            boolean split = wrap;
            element.map(text -> {
                if (!split) {
                    components.add(ClientTooltipComponent.create(text instanceof Component c ? c.getVisualOrderText()
                            : net.minecraft.util.FormattedCharSequence.forward(text.getString(), Style.EMPTY)));
                } else {
                    font.split(text, width).forEach(line -> components.add(ClientTooltipComponent.create(line)));
                }
                return null;
            }, image -> components.add(ClientTooltipComponent.create(image)));
        }
        return components;
    }

    public static RenderTooltipEvent.Color onRenderTooltipColor(ItemStack stack, GuiGraphics graphics, int x, int y,
            Font font, List<ClientTooltipComponent> components) {
        return NeoForge.EVENT_BUS.post(new RenderTooltipEvent.Color(stack, graphics, x, y, font, 0xF0100010, 0x505000FF,
                0x5028007F, components));
    }
}
