package com.telriren.explorerscompass.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The compass palette's colour arithmetic (ARGB ints) and the row and scrollbar chrome shared
 * by the lists.
 */
@OnlyIn(Dist.CLIENT)
final class GuiTheme {

    private GuiTheme() {}

    /** An RGB colour with the given alpha (0 to 255). */
    static int withAlpha(int rgb, int alpha) {
        return Math.max(0, Math.min(255, alpha)) << 24 | rgb & 0xFFFFFF;
    }

    static int opaque(int rgb) {
        return 0xFF000000 | rgb;
    }

    static int scaleAlpha(int argb, float factor) {
        return withAlpha(argb, Math.round((argb >>> 24) * factor));
    }

    /** Blends each channel, alpha included, from {@code from} (t = 0) to {@code to} (t = 1). */
    static int lerpColor(int from, int to, float t) {
        float f = Math.max(0F, Math.min(1F, t));
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = from >>> shift & 0xFF;
            int b = to >>> shift & 0xFF;
            result |= Math.round(a + (b - a) * f) << shift;
        }
        return result;
    }

    /**
     * A list row's band: a white wash for hover, an orange wash with a leading accent bar for the
     * selection, and an orange outline for a multi-selected row.
     */
    static void drawRowBand(GuiGraphics guiGraphics, float left, float top, float right, float bottom, float hover,
            float selection, boolean multiSelected) {
        float w = right - left;
        float h = bottom - top;
        if (multiSelected) {
            UiShapes.roundRect(guiGraphics, left, top, w, h, 4, 0x1CFFC24B);
            UiShapes.roundRectStroke(guiGraphics, left, top, w, h, 4, UiShapes.stroke(), 0x90FFC24B);
        }
        UiShapes.roundRect(guiGraphics, left, top, w, h, 4, withAlpha(0xFFFFFF, Math.round(22 * hover)));
        UiShapes.roundRect(guiGraphics, left, top, w, h, 4, withAlpha(0xFFC24B, Math.round(44 * selection)));
        UiShapes.pill(guiGraphics, left + 1, top + h / 2 - 3.5F, 2.5F, 7, withAlpha(0xFFC24B, Math.round(255 * selection)));
    }

    /** A slim track with a thumb of {@code thumbHeight} from {@code thumbTop}, brighter while hovered. */
    static void drawScrollbar(GuiGraphics guiGraphics, int x, int top, int bottom, int width, float thumbTop,
            int thumbHeight, boolean hovered) {
        UiShapes.pill(guiGraphics, x, top, width, bottom - top, 0x18FFFFFF);
        UiShapes.pill(guiGraphics, x, thumbTop, width, thumbHeight,
                hovered ? withAlpha(0xFFC24B, 224) : withAlpha(0x8B949E, 160));
    }
}
