package com.telriren.explorerscompass.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class RenderUtils {

    private RenderUtils() {}

    /** Cuts text to the given width in the client font, ending it with an ellipsis when it is too long. */
    public static String trimToWidth(String text, int width) {
        Font font = Minecraft.getInstance().font;
        if (font.width(text) <= width) {
            return text;
        }
        return font.plainSubstrByWidth(text, Math.max(0, width - font.width("\u2026"))).stripTrailing() + "\u2026";
    }
}
