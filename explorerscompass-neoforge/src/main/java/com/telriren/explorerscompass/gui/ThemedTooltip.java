package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.ExplorersCompass;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;

/**
 * Draws tooltips in the compass theme: explicit content through {@link #render} (plain line
 * lists, or a {@link TransparentButton} whose title renders above a divider), and vanilla
 * tooltips on this mod's screens through {@link #onTooltipColor}.
 */
@OnlyIn(Dist.CLIENT)
public final class ThemedTooltip {
    private static final int PADDING_X = 6;
    private static final int PADDING_Y = 5;
    private static final int LINE_HEIGHT = 10;
    /** Space above and below the divider rule under the title. */
    private static final int RULE_ABOVE = 1;
    private static final int RULE_BELOW = 4;
    private static final int MOUSE_OFFSET = 12;
    private static final int SCREEN_MARGIN = 4;
    /**
     * Depth the tooltip is raised to, so that it draws over the rest of the screen.
     */
    private static final float Z = 400;

    private ThemedTooltip() {
    }

    /**
     * Draws a tooltip whose first line is its title. Lines wrap to between 140 and 260 px, and
     * the box is placed 12 px from the cursor, flipping or shifting to stay on screen.
     */
    public static void render(GuiGraphics guiGraphics, Font font, List<? extends Component> lines,
            int mouseX, int mouseY) {
        // Plain line lists always treat their first line as the title.
        render(guiGraphics, font, lines, true, mouseX, mouseY);
    }

    /**
     * Draws a button tooltip: the button's title (if any) above its body lines. Buttons
     * without a title render the body lines only.
     */
    public static void render(GuiGraphics guiGraphics, Font font, TransparentButton button,
            int mouseX, int mouseY) {
        Component title = button.getTooltipTitle();
        if (title == null) {
            render(guiGraphics, font, button.getTooltipLines(), false, mouseX, mouseY);
            return;
        }
        // The capacity includes one extra slot for the title.
        List<Component> lines = new ArrayList<>(button.getTooltipLines().size() + 1);
        lines.add(title);
        lines.addAll(button.getTooltipLines());
        render(guiGraphics, font, lines, mouseX, mouseY);
    }

    /**
     * Renders one tooltip box. When {@code titled}, its first line is drawn in the title color
     * and, if body lines follow, separated from them by a hairline rule. The box is drawn
     * raised to {@link #Z} so it sits above the rest of the screen.
     */
    public static void render(GuiGraphics guiGraphics, Font font, List<? extends Component> lines,
            boolean titled, int mouseX, int mouseY) {
        if (lines == null || lines.isEmpty()) {
            return;
        }
        int screenWidth = guiGraphics.guiWidth();
        int screenHeight = guiGraphics.guiHeight();
        // Wrap width is half the screen minus cursor offset and padding, clamped to 140..260. A
        // 480 px screen gives 240 - 12 - 12 = 216; a 200 px screen clamps to 140.
        int wrapWidth = Math.max(140, Math.min(260, screenWidth / 2 - MOUSE_OFFSET - PADDING_X * 2));

        List<FormattedCharSequence> rows = new ArrayList<>();
        int titleRows = 0;
        for (int i = 0; i < lines.size(); i++) {
            List<FormattedCharSequence> split = font.split(lines.get(i), wrapWidth);
            // An empty line still takes one row.
            rows.addAll(split.isEmpty() ? List.of(FormattedCharSequence.EMPTY) : split);
            if (i == 0 && titled) {
                // This counts wrapped rows, so a title that wraps is drawn in the title color on
                // every row.
                titleRows = rows.size();
            }
        }
        // A rule without body below it would divide nothing.
        boolean ruled = titleRows > 0 && rows.size() > titleRows;

        int textWidth = 0;
        for (FormattedCharSequence row : rows) {
            textWidth = Math.max(textWidth, font.width(row));
        }
        int width = textWidth + PADDING_X * 2;
        // The last row does not need its 2 px of line spacing. For example, 3 rows with a rule
        // give 30 - 2 + 10 + 5 = 43.
        int height = rows.size() * LINE_HEIGHT - 2 + PADDING_Y * 2 + (ruled ? RULE_ABOVE + RULE_BELOW : 0);

        int x = mouseX + MOUSE_OFFSET;
        if (x + width > screenWidth - SCREEN_MARGIN) {
            // If the box would overflow on the right, it flips to the left of the cursor.
            x = mouseX - MOUSE_OFFSET - width;
        }
        // The clamp is applied after the flip. The max is applied last, so a box wider than the
        // screen pins to the left margin.
        x = Math.max(SCREEN_MARGIN, Math.min(x, screenWidth - SCREEN_MARGIN - width));
        int y = mouseY - MOUSE_OFFSET;
        // The box starts 12 px above the cursor and is then kept inside the vertical margins.
        y = Math.max(SCREEN_MARGIN, Math.min(y, screenHeight - SCREEN_MARGIN - height));

        // Every push must be matched by the popPose below, or the Z raise leaks into later
        // drawing.
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(0, 0, Z);
        UiShapes.shadow(guiGraphics, x, y + 1, width, height, 5, 5, 0x50000000);
        UiShapes.roundRect(guiGraphics, x, y, width, height, 5, 0xFF161B22);
        UiShapes.roundRectStroke(guiGraphics, x, y, width, height, 5, UiShapes.stroke(),
                0xA048505A);
        int textY = y + PADDING_Y;
        for (int i = 0; i < rows.size(); i++) {
            if (ruled && i == titleRows) {
                textY += RULE_ABOVE;
                // The rule goes once, just before the first body row.
                UiShapes.hairline(guiGraphics, x + PADDING_X, x + width - PADDING_X, textY,
                        0x2EFFFFFF);
                textY += RULE_BELOW;
            }
            int color = i < titleRows ? 0xFFE2A6 : 0xB1BAC4;
            guiGraphics.drawString(font, rows.get(i), x + PADDING_X, textY, color, false);
            textY += LINE_HEIGHT;
        }
        guiGraphics.pose().popPose();
    }

    /** Recolors vanilla tooltips drawn while one of this mod's screens is open. */
    public static void onTooltipColor(RenderTooltipEvent.Color event) {
        // Vanilla tooltips on other screens keep their own colors.
        if (!isCompassScreen(Minecraft.getInstance().screen)) {
            return;
        }
        event.setBackgroundStart(0xF4161B22);
        event.setBackgroundEnd(0xF40D1117);
        event.setBorderStart(GuiTheme.withAlpha(0xFFC24B, 144));
        event.setBorderEnd(GuiTheme.withAlpha(0xFFC24B, 40));
    }

    /** Whether the screen's class lives in this mod's package or one of its subpackages. */
    private static boolean isCompassScreen(Screen screen) {
        // The trailing dot stops a different package that only shares the name prefix from
        // matching.
        return screen != null
                && screen.getClass().getName().startsWith(ExplorersCompass.class.getPackageName() + ".");
    }
}
