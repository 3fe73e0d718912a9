package com.telriren.explorerscompass.gui;

import java.util.function.IntUnaryOperator;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Selection indicator and row/scrollbar chrome shared by the scrollable lists. Owns the sliding
 * selection band.
 */
@OnlyIn(Dist.CLIENT)
final class ListChrome {
    private static final int MAX_SLIDE_ROWS = 4;
    /**
     * Used only as identity keys for animation state.
     */
    private static final Object SELECTION = new Object();
    private static final Object SELECTION_ALPHA = new Object();

    private final UiAnim anim = new UiAnim();
    private int lastSelected = -1;

    void beginFrame() {
        anim.frame();
    }

    void reset() {
        anim.clear();
        lastSelected = -1;
    }

    /**
     * Renders the sliding selection band for the current frame: it glides between rows and fades
     * out when nothing is selected (selected < 0). Jumps of more than MAX_SLIDE_ROWS rows snap
     * instead of sliding.
     *
     * @param rowTop gives the top of a row's slot; row 0 is used
     */
    void drawSelection(GuiGraphics guiGraphics, int selected, IntUnaryOperator rowTop, int itemHeight, int left, int right) {
        if (selected < 0) {
            float alpha = anim.approach(SELECTION_ALPHA, 0f, UiAnim.HOVER_SPEED);
            // Forgetting the last row makes the next selection snap into place instead of sliding
            // in from a stale row.
            lastSelected = -1;
            if (alpha > 0f) {
                // The band fades out where it last stood.
                float top = rowTop.applyAsInt(0) + anim.value(SELECTION) * itemHeight - 2;
                GuiTheme.drawRowBand(guiGraphics, left, top + 1, right, top + itemHeight - 1, 0f, alpha, false);
            }
            return;
        }
        // E.g. moving from row 2 to row 7 (5 rows) snaps, while 2 to 6 slides.
        if (lastSelected < 0 || Math.abs(selected - lastSelected) > MAX_SLIDE_ROWS) {
            anim.snap(SELECTION, selected);
        }
        lastSelected = selected;
        float index = anim.approach(SELECTION, selected, UiAnim.SLIDE_SPEED);
        float alpha = anim.approach(SELECTION_ALPHA, 1f, UiAnim.HOVER_SPEED);
        // While sliding, index is fractional, so the band is positioned from row 0 rather than
        // from any row's own top.
        float top = rowTop.applyAsInt(0) + index * itemHeight - 2;
        GuiTheme.drawRowBand(guiGraphics, left, top + 1, right, top + itemHeight - 1, 0f, alpha, false);
    }

    /** Hover/multi-select band for one row, behind its content. */
    void drawRowBand(GuiGraphics guiGraphics, Object row, int left, int bandTop, int right, int bandBottom,
            boolean hovered, boolean multiSelected) {
        float hover = anim.hover(row, hovered);
        // Skips near-invisible hover bands, but a multi-selected row always draws.
        if (hover > 0.01f || multiSelected) {
            GuiTheme.drawRowBand(guiGraphics, left, bandTop + 1, right, bandBottom - 1, hover, 0f, multiSelected);
        }
    }

    /** Separator under a row; heavier for a section divider. */
    static void drawSeparator(GuiGraphics guiGraphics, int left, int right, int y, boolean section) {
        UiShapes.hairline(guiGraphics, left + 4, right - 4, y - UiShapes.pixel(),
                section ? 0x55FFC24B : 0x12FFFFFF);
    }

    /**
     * A scrollbar whose thumb size follows the content height; draws nothing when the content
     * does not scroll.
     */
    static void drawScrollbar(GuiGraphics guiGraphics, int x, int top, int bottom, int width, double offset,
            int maxOffset, int contentHeight, int mouseX, int mouseY) {
        if (maxOffset <= 0) {
            return;
        }
        int track = bottom - top;
        // Thumb length is track² / content height, clamped to at least 32 and at most track - 8,
        // but never below 32. Track 100 with content 400 gives 25, then 32. Math.max(1, …) guards
        // against an empty content height.
        int thumb = Mth.clamp((int) ((float) (track * track) / Math.max(1, contentHeight)), 32, Math.max(32, track - 8));
        // Overscroll is clamped so the thumb stays inside the track. maxOffset is above zero here
        // because of the early return.
        float thumbTop = top + (float) (Mth.clamp(offset, 0, maxOffset) * (track - thumb) / maxOffset);
        // The hover zone reaches 2 pixels past each side of the bar.
        boolean hovered = mouseX >= x - 2 && mouseX < x + width + 2 && mouseY >= top && mouseY < bottom;
        GuiTheme.drawScrollbar(guiGraphics, x + 1, top + 1, bottom - 1, width - 2, thumbTop + 1, thumb - 2, hovered);
    }
}
