package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.util.RenderUtils;

import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntPredicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import org.lwjgl.glfw.GLFW;

/**
 * A simple vertical list of selectable rows, styled two ways:
 *
 * <ul>
 *   <li><i>navigation</i> ({@code tabs=false}) — a borderless row list: the selected row is a
 *       soft fill plus a small orange accent bar; rows matching {@code marked} carry an orange
 *       dot at the right edge;</li>
 *   <li><i>tabs</i> ({@code tabs=true}) — a framed tab strip: the selected tab is a solid
 *       orange fill with dark text.</li>
 * </ul>
 *
 * Hover and selection glide via {@link UiAnim}. Arrow keys move the selection, the wheel
 * scrolls, and the rows are clipped to the widget through a GUI scissor.
 */
@OnlyIn(Dist.CLIENT)
public class NavList extends AbstractWidget {
    /** Height of one row. */
    public static final int ROW_HEIGHT = 14;

    /**
     * Key for the eased selection row in the shared animator, so the pill keeps one eased value
     * from frame to frame.
     */
    private static final Object SELECTION = new Object();

    private final List<Component> items;
    private final boolean tabs;
    private final IntConsumer onSelect;
    private final IntPredicate marked;
    private final UiAnim anim = new UiAnim();
    private int selected;
    private int scroll;

    public NavList(int x, int y, int width, int height, Component message, List<Component> items, boolean tabs,
            int selected, IntPredicate marked, IntConsumer onSelect) {
        super(x, y, width, height, message);
        // The rows are copied, so later changes to the caller's list cannot shift or remove rows
        // under the selection.
        this.items = List.copyOf(items);
        this.tabs = tabs;
        this.selected = selected;
        this.marked = marked;
        this.onSelect = onSelect;
    }

    /** Height a tabs list needs for {@code count} tabs: the rows plus a 1px frame margin. */
    public static int tabsHeight(int count) {
        // For example, 3 tabs need 3 * 14 + 2 = 44 px.
        return count * ROW_HEIGHT + 2;
    }

    /** Sets the selection without firing the callback; the highlight glides to it. */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    /** The row under the pointer, or -1 if there is none (or the pointer is off the list). */
    public int entryAt(double mouseX, double mouseY) {
        if (!visible || mouseX < getX() || mouseX >= getX() + width || mouseY < getY()
                || mouseY >= getY() + height) {
            return -1;
        }
        // This uses floor rather than an int cast. With tabs at scroll 0, a pointer on the top
        // frame pixel gives -1/14, which floors to -1 instead of truncating to row 0.
        int entry = (int) Math.floor((mouseY - rowsTop()) / (double) ROW_HEIGHT);
        return entry >= 0 && entry < items.size() ? entry : -1;
    }

    private int rowsTop() {
        // Tab rows start 1 px inside the frame, and scrolling moves every row up by the same
        // offset.
        return getY() + (tabs ? 1 : 0) - scroll;
    }

    private int maxScroll() {
        // For example, 10 plain rows in a 70 px widget give 140 - 70 = 70 px of scroll. Lists that
        // fit never scroll.
        return Math.max(0, items.size() * ROW_HEIGHT + (tabs ? 2 : 0) - height);
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        Font font = Minecraft.getInstance().font;
        anim.frame();
        // The offset is re-clamped every frame, so a stale value never shows empty space past the
        // last row.
        scroll = Mth.clamp(scroll, 0, maxScroll());
        int x = getX();
        int top = rowsTop();
        boolean keyboardFocus = isFocused() && Minecraft.getInstance().getLastInputType().isKeyboard();

        if (tabs) {
            UiShapes.roundRect(guiGraphics, x, getY(), width, height, 5, 0xB021262D);
            UiShapes.roundRectStroke(guiGraphics, x, getY(), width, height, 5, UiShapes.stroke(),
                    keyboardFocus ? GuiTheme.withAlpha(0xFFC24B, 176) : 0xC030363D);
        }

        // Rows scrolled partly out of view are clipped here. This must stay paired with
        // disableScissor at the end of the method.
        guiGraphics.enableScissor(x, getY(), x + width, getY() + height);

        // The selection pill glides between rows instead of jumping.
        if (selected >= 0 && selected < items.size()) {
            // The eased row index can be fractional mid-glide, so the pill can sit between two
            // rows.
            float row = anim.approach(SELECTION, selected, UiAnim.SLIDE_SPEED);
            float rowY = top + row * ROW_HEIGHT;
            if (tabs) {
                UiShapes.roundRect(guiGraphics, x + 1, rowY, width - 2, ROW_HEIGHT, 4,
                        GuiTheme.opaque(0xFFC24B));
            } else {
                UiShapes.roundRect(guiGraphics, x, rowY, width, ROW_HEIGHT - 1, 4, 0x2CFFC24B);
                UiShapes.pill(guiGraphics, x + 1, rowY + 3, 2.5f, 7, GuiTheme.opaque(0xFFC24B));
            }
        }

        for (int i = 0; i < items.size(); i++) {
            int rowY = top + i * ROW_HEIGHT;
            // Rows lying wholly outside the widget are skipped. Partly visible rows are drawn and
            // then clipped by the scissor.
            if (rowY + ROW_HEIGHT <= getY() || rowY >= getY() + height) {
                continue;
            }
            boolean current = i == selected;
            boolean hovered = isHovered() && entryAt(mouseX, mouseY) == i;
            // Hover is eased per row index. The selected row never fades in a hover wash.
            float hover = anim.hover(i, hovered && !current);
            if (hover > 0.01f) {
                UiShapes.roundRect(guiGraphics, x + (tabs ? 1 : 0), rowY, width - (tabs ? 2 : 0),
                        ROW_HEIGHT - (tabs ? 0 : 1), 4, GuiTheme.withAlpha(0xFFFFFF, Math.round(22 * hover)));
            }
            boolean dot = !tabs && marked.test(i);
            int textLeft = x + (tabs ? 7 : 8);
            // When a row has a marker dot, its text stops 12 px from the right edge instead of 6
            // px, leaving room for the dot.
            int textRight = x + width - (dot ? 12 : 6);
            String label = RenderUtils.trimToWidth(items.get(i).getString(), textRight - textLeft);
            int color = current ? (tabs ? 0x2A1E06 : 0xF0F6FC)
                    : GuiTheme.lerpColor(0xB1BAC4, 0xF0F6FC, hover);
            guiGraphics.drawString(font, label, textLeft, rowY + 3, color, false);
            if (dot) {
                UiShapes.circle(guiGraphics, x + width - 7, rowY + ROW_HEIGHT / 2f - 0.5f, 2, GuiTheme.opaque(0xFFC24B));
            }
        }

        guiGraphics.disableScissor();
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        int entry = entryAt(mouseX, mouseY);
        if (entry >= 0) {
            select(entry);
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (isMouseOver(mouseX, mouseY) && maxScroll() > 0) {
            // Each wheel notch moves exactly one row, whatever the magnitude of the scroll delta.
            scroll = Mth.clamp(scroll - (int) Math.signum(scrollY) * ROW_HEIGHT, 0, maxScroll());
            return true;
        }
        return false;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (active && visible && !items.isEmpty()
                && (keyCode == GLFW.GLFW_KEY_UP || keyCode == GLFW.GLFW_KEY_DOWN)) {
            // With no selection, Down lands on the first row (-1 + 1) and Up on the last row (size
            // - 1).
            int base = selected < 0 ? keyCode == GLFW.GLFW_KEY_DOWN ? -1 : items.size() : selected;
            select(Mth.clamp(base + (keyCode == GLFW.GLFW_KEY_DOWN ? 1 : -1), 0, items.size() - 1));
            return true;
        }
        return false;
    }

    /**
     * The callback fires even when the row was already selected.
     */
    private void select(int entry) {
        selected = entry;
        onSelect.accept(entry);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        if (selected >= 0 && selected < items.size()) {
            narrationElementOutput.add(NarratedElementType.TITLE,
                    CommonComponents.optionNameValue(getMessage(), items.get(selected)));
        }
    }
}
