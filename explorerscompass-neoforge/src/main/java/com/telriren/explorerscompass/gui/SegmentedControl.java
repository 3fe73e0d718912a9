/*
 * Draws option labels in a row on a pill track and keeps one selected index, which is reported
 * through onSelect only when a click or a Left/Right key changes it. Rendering, click testing and
 * the sliding pill all take their geometry from naturalWidth, segmentLeft and segmentWidth, so
 * positions are recomputed from the current width and font each time. The UiAnim instance holds
 * the eased pill position and width under two key objects, plus one hover fade per option index,
 * and each render calls anim.frame() before any easing.
 */
package com.telriren.explorerscompass.gui;

import java.util.List;
import java.util.function.IntConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import org.lwjgl.glfw.GLFW;

/**
 * A pill-shaped segmented control: options laid out in a row on a track, with the
 * selected option riding an orange pill that glides between segments via {@link UiAnim}.
 */
@OnlyIn(Dist.CLIENT)
public class SegmentedControl extends AbstractWidget {
    /** Height of the control. */
    public static final int HEIGHT = 14;
    /**
     * Horizontal space on each side of a label inside its segment; naturalWidth adds it twice per
     * option.
     */
    private static final int PADDING = 6;

    private final List<Component> options;
    private final IntConsumer onSelect;
    private final UiAnim anim = new UiAnim();
    // The selection pill's x and width are eased independently.
    private final Object pillX = new Object();
    private final Object pillWidth = new Object();
    private int selected;

    public SegmentedControl(int x, int y, Component message, List<Component> options, int selected,
            IntConsumer onSelect) {
        // The width is fixed to the labels' natural width, so extra space is zero unless the width
        // is later changed.
        super(x, y, naturalWidth(Minecraft.getInstance().font, options), HEIGHT, message);
        this.options = List.copyOf(options);
        this.selected = selected;
        this.onSelect = onSelect;
    }

    /** Control width that fits the labels plus padding. */
    public static int naturalWidth(Font font, List<Component> options) {
        // The 2 covers the 1px inset on each side of the track; segmentLeft starts at getX() + 1
        // to match.
        int width = 2;
        for (Component option : options) {
            width += font.width(option) + PADDING * 2;
        }
        return width;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    private float segmentLeft(Font font, int index) {
        float x = getX() + 1f;
        // Any surplus width is split evenly across segments. For example, labels 20 and 30 px wide
        // give a natural width of 76; at width 96 each segment gains 10, so segment 0 starts at
        // x+1 and is 42 wide, and segment 1 starts at x+43 and is 52 wide.
        float extra = (width - naturalWidth(font, options)) / (float) options.size();
        for (int i = 0; i < index; i++) {
            x += font.width(options.get(i)) + PADDING * 2 + extra;
        }
        return x;
    }

    private float segmentWidth(Font font, int index) {
        float extra = (width - naturalWidth(font, options)) / (float) options.size();
        return font.width(options.get(index)) + PADDING * 2 + extra;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        Font font = Minecraft.getInstance().font;
        anim.frame();
        float x = getX();
        float y = getY();
        boolean keyboardFocus = isFocused() && Minecraft.getInstance().getLastInputType().isKeyboard();
        UiShapes.pill(guiGraphics, x, y, width, height, 0xB021262D);
        UiShapes.roundRectStroke(guiGraphics, x, y, width, height, height / 2f, UiShapes.stroke(),
                keyboardFocus ? GuiTheme.withAlpha(0xFFC24B, 176) : 0xC030363D);

        if (selected >= 0 && selected < options.size()) {
            // The eased value is the offset from the widget's x, not an absolute position, so if
            // the control moves, the pill moves with it instead of gliding.
            float sx = x + anim.approach(pillX, segmentLeft(font, selected) - x, UiAnim.SLIDE_SPEED);
            float sw = anim.approach(pillWidth, segmentWidth(font, selected), UiAnim.SLIDE_SPEED);
            UiShapes.pill(guiGraphics, sx, y + 1f, sw, height - 2,
                    active ? GuiTheme.opaque(0xFFC24B) : GuiTheme.withAlpha(0x8B949E, 128));
        }

        for (int i = 0; i < options.size(); i++) {
            float left = segmentLeft(font, i);
            float w = segmentWidth(font, i);
            // isHovered already covers the vertical bounds, so only x is tested against this
            // segment.
            boolean hovered = active && isHovered() && mouseX >= left && mouseX < left + w;
            float hover = anim.hover(i, hovered && i != selected);
            if (hover > 0.01f) {
                UiShapes.pill(guiGraphics, left, y + 1f, w, height - 2,
                        GuiTheme.withAlpha(0xFFFFFF, Math.round(24 * hover)));
            }
            // An inactive control greys every label; otherwise the selected label is dark on the
            // orange pill, and the others brighten with hover.
            int color = !active ? 0x6E7681 : i == selected ? 0x2A1E06
                    : GuiTheme.lerpColor(0xB1BAC4, 0xF0F6FC, hover);
            Component label = options.get(i);
            guiGraphics.drawString(font, label, Math.round(left + (w - font.width(label)) / 2f),
                    getY() + (height - 8) / 2, color, false);
        }
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        Font font = Minecraft.getInstance().font;
        for (int i = 0; i < options.size(); i++) {
            float left = segmentLeft(font, i);
            // Segments are contiguous, so a click is matched to the first segment that contains
            // it; a click on the 1px edge matches none and does nothing.
            if (mouseX >= left && mouseX < left + segmentWidth(font, i)) {
                select(i);
                return;
            }
        }
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (active && visible && (keyCode == GLFW.GLFW_KEY_LEFT || keyCode == GLFW.GLFW_KEY_RIGHT)) {
            // floorMod wraps the selection around: with three options, Left from index 0 gives 2,
            // and Right from -1 gives 0.
            select(Math.floorMod(selected + (keyCode == GLFW.GLFW_KEY_RIGHT ? 1 : -1), options.size()));
            return true;
        }
        return false;
    }

    private void select(int index) {
        // Reselecting the current option leaves the state alone and does not fire the callback.
        if (index != selected) {
            selected = index;
            onSelect.accept(index);
        }
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        if (selected >= 0 && selected < options.size()) {
            narrationElementOutput.add(NarratedElementType.TITLE,
                    CommonComponents.optionNameValue(getMessage(), options.get(selected)));
        }
    }
}
