package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.util.RenderUtils;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * A compass-themed flat button replacing the {@link Button} rendering:
 *
 * <ul>
 *   <li>default: a tinted fill with a hairline border;</li>
 *   <li>{@link #setHighlighted highlighted}: lit with an orange wash and a leading-edge bar;</li>
 *   <li>{@link #setPrimary primary}: a solid orange fill with dark text;</li>
 *   <li>{@link #setDanger danger}: a red border and text on hover.</li>
 * </ul>
 */
@OnlyIn(Dist.CLIENT)
public class TransparentButton extends Button {
    private boolean highlighted;
    private boolean primary;
    private boolean danger;
    /**
     * Starts as an empty list, so getTooltipLines never returns null.
     */
    private List<Component> tooltipLines = Collections.emptyList();
    private Component tooltipTitle;
    /** Hover and highlight fade in and out rather than snap. */
    private final UiAnim.Value hoverAnim = new UiAnim.Value();
    private final UiAnim.Value highlightAnim = new UiAnim.Value();

    public TransparentButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
    }

    /** Keeps the button lit while it stays active. */
    public TransparentButton setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
    }

    /** The screen's solid-orange primary action. */
    public TransparentButton setPrimary(boolean primary) {
        this.primary = primary;
        return this;
    }

    /** Destructive actions: red-leaning hover. */
    public TransparentButton setDanger(boolean danger) {
        this.danger = danger;
        return this;
    }

    /** Tooltip body lines. */
    public TransparentButton setTooltipLines(Component... lines) {
        // List.of rejects null elements, and later changes to the caller's array do not reach the
        // stored list.
        tooltipLines = List.of(lines);
        return this;
    }

    public List<Component> getTooltipLines() {
        return tooltipLines;
    }

    /**
     * Tooltip title, drawn above the body by {@link ThemedTooltip}. When unset, a label of more
     * than one character serves as the title; single-character labels give no title.
     */
    public TransparentButton setTooltipTitle(Component title) {
        tooltipTitle = title;
        return this;
    }

    public Component getTooltipTitle() {
        if (tooltipTitle != null) {
            return tooltipTitle;
        }
        String label = getMessage().getString().strip();
        // Code points are counted, so a single character outside the BMP still counts as one. A
        // blank label strips to 0 and yields no title.
        return label.codePointCount(0, label.length()) <= 1 ? null : getMessage();
    }

    /** Whether this button is hovered by the mouse or focused via the keyboard. */
    public boolean isPointedAt() {
        // && binds tighter than ||, so keyboard focus counts only while the last input was the
        // keyboard.
        return isHovered() || isFocused() && Minecraft.getInstance().getLastInputType().isKeyboard();
    }

    @Override
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Hidden buttons return before easing, so their hover and highlight values do not advance
        // while hidden.
        if (!visible) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        int x = getX();
        int y = getY();

        float hover = hoverAnim.hover(active && isPointedAt());
        // Highlight lights only while the button is active. An inactive highlighted button fades
        // out.
        float lit = highlightAnim.approach(active && highlighted ? 1f : 0f, 18);
        float radius = 4;
        int tint = danger ? 0xF85149 : 0xFFC24B;
        int textColor;
        // An active primary button ignores highlight and danger for its fill, and only its hover
        // lightens it.
        if (primary && active) {
            UiShapes.roundRect(guiGraphics, x, y, width, height, radius,
                    GuiTheme.lerpColor(GuiTheme.opaque(0xFFC24B), GuiTheme.opaque(0xFFD47A), hover));
            textColor = 0x2A1E06;
        } else {
            // Inactive buttons use half-alpha fill and border and skip the hover blend.
            int background = !active ? GuiTheme.scaleAlpha(0xB021262D, 0.5f)
                    : GuiTheme.lerpColor(0xB021262D, 0xD830363D, hover);
            UiShapes.roundRect(guiGraphics, x, y, width, height, radius, background);
            // Highlight: a soft orange wash plus a bar on the leading edge.
            if (lit > 0.01f) {
                UiShapes.roundRect(guiGraphics, x, y, width, height, radius,
                        GuiTheme.withAlpha(0xFFC24B, Math.round(34 * lit)));
                UiShapes.pill(guiGraphics, x + 2, y + 4, 2.5f, height - 8,
                        GuiTheme.withAlpha(0xFFC24B, Math.round(255 * lit)));
            }
            // The resting border warms toward orange as the highlight fades in. Hover then pulls
            // it toward the tint, which is red for danger buttons.
            int restingBorder = GuiTheme.lerpColor(0xC030363D, GuiTheme.withAlpha(0xFFC24B, 112), lit);
            int border = !active ? GuiTheme.scaleAlpha(0xC030363D, 0.5f)
                    : GuiTheme.lerpColor(restingBorder, GuiTheme.withAlpha(tint, 208), hover);
            UiShapes.roundRectStroke(guiGraphics, x, y, width, height, radius, UiShapes.stroke(), border);
            // Danger buttons only turn their text red while hovered.
            textColor = !active ? 0x6E7681
                    : GuiTheme.lerpColor(GuiTheme.lerpColor(0xF0F6FC, 0xFFC24B, lit),
                            danger ? 0xF85149 : 0xF0F6FC,
                            danger ? hover : 0f);
        }

        // Labels are trimmed so they never run past the button's edges.
        String label = RenderUtils.trimToWidth(getMessage().getString(), width - 10);
        // Lit non-primary labels shift 1px right.
        int textX = x + (width - mc.font.width(label)) / 2 + (lit > 0.5f && !primary ? 1 : 0);
        // (height - 8) / 2 vertically centers the label; a 20 px button puts text 6 px down.
        guiGraphics.drawString(mc.font, label, textX, y + (height - 8) / 2, textColor, false);
    }
}
