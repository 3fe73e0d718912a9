/*
 * Draws two views in one widget: a scrolling list of every loot variant with its chance across the
 * whole structure, and a grid of the chosen table's items. LootStats is built once from the
 * preview and supplies the variants and their stacks. entries rebuilds the grid's tiles on every
 * frame and every click, and grid lays them out by the layout and columns fields the example
 * screen writes. Rendering, clicks and scrolling all use the same row maths, so ROW and the list
 * bounds must agree across the three.
 */
package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.preview.StructurePreview;
import com.telriren.explorerscompass.util.RenderUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

/**
 * The example's loot view, in the gui package for its package-private parts: a ListChrome list of
 * the structure's loot lines, and the chosen table's loot grid with the loot tooltip on hover.
 */
public class ExampleLootPanel extends AbstractWidget {
    private static final int ROW = 14;
    /**
     * LIST_RIGHT, LIST_BOTTOM and GRID_X are screen coordinates, not offsets from the widget, so
     * moving the widget leaves these edges where they are.
     */
    private static final int LIST_RIGHT = 250;
    private static final int LIST_BOTTOM = 130;
    private static final int GRID_X = 272;
    private static final int GRID_Y = 16;

    private final StructurePreview preview;
    private final LootStats stats;
    private final ListChrome chrome = new ListChrome();
    /**
     * 2 selects the grouped grid; 1 and 0 both flow the tiles, passing 2 or 0 as flow's last
     * argument.
     */
    public int layout;
    public int columns = 5;
    /** The table shown in the grid, or -1 for the whole structure. */
    public int table = -1;
    /**
     * selected is a list row index, or -1 when no row has been clicked.
     */
    private int selected = -1;
    /**
     * scroll is in pixels and is kept between 0 and maxScroll by mouseScrolled.
     */
    private int scroll;

    public ExampleLootPanel(StructurePreview preview) {
        super(148, 10, 270, 220, Component.literal("Loot"));
        this.preview = preview;
        this.stats = LootStats.of(preview);
    }

    public static Component tableName(String id) {
        return id.isEmpty() ? Component.translatable("string.explorerscompass.lootFixedItems") : LootSlots.displayName(id);
    }

    private String name(int variant) {
        return stats.stack(variant).getHoverName().getString();
    }

    private List<LootGrid.Entry> entries() {
        List<LootGrid.Entry> entries = new ArrayList<>();
        // With table -1 the loop runs over every variant; otherwise it runs over the table's
        // items, each mapped to its variant by variantOf.
        for (int i = 0; i < (table < 0 ? stats.variants().size() : preview.getLootTableItems(table).length); i++) {
            LootStats.Variant v = stats.variant(table < 0 ? i : stats.variantOf(table, i));
            // A whole-structure entry takes the variant's structure-wide permille and -1 for table
            // and item; a table entry takes the chance and counts at that item's index in the
            // preview's arrays.
            entries.add(table < 0 ? new LootGrid.Entry(stats.stack(i), v.structurePermille(), v.minCount(), v.maxCount(), i, -1, -1)
                    : new LootGrid.Entry(stats.stack(v.index()), preview.getLootTableChances(table)[i],
                            preview.getLootTableMinCounts(table)[i], preview.getLootTableMaxCounts(table)[i], v.index(), table, i));
        }
        // Sorted by descending permille, so the likeliest items come first; List.sort is stable,
        // so ties keep their loop order.
        entries.sort(Comparator.comparingInt(e -> -e.permille()));
        return entries;
    }

    private LootGrid.Layout grid(List<LootGrid.Entry> entries) {
        int[] permilles = entries.stream().mapToInt(LootGrid.Entry::permille).toArray();
        return layout == 2 ? LootGrid.grouped(permilles, columns, null) : LootGrid.flow(permilles, columns, layout == 1 ? 2 : 0);
    }

    private int maxScroll() {
        // The content height minus the visible height: for example, 10 variants at 14 px with the
        // widget at y 10 give 140 − 120 = 20 px of scroll.
        return Math.max(0, stats.variants().size() * ROW - (LIST_BOTTOM - getY()));
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Font font = Minecraft.getInstance().font;
        // top is the y of row 0 after scrolling, so row i sits at top + i × ROW.
        int top = getY() - scroll;
        chrome.beginFrame();
        // Rows are clipped to the list area, so a row scrolled halfway out is cut at the list's
        // edge.
        guiGraphics.enableScissor(getX(), getY(), LIST_RIGHT, LIST_BOTTOM);
        chrome.drawSelection(guiGraphics, selected, i -> top + i * ROW + 2, ROW, getX(), LIST_RIGHT);
        for (int i = 0; i < stats.variants().size(); i++) {
            int y = top + i * ROW;
            int permille = stats.variant(i).structurePermille();
            String chance = LootMath.formatProbability(stats.variant(i).structureChance(), stats.variant(i).certain());
            chrome.drawRowBand(guiGraphics, i, getX(), y, LIST_RIGHT, y + ROW,
                    mouseX >= getX() && mouseX < LIST_RIGHT && mouseY >= Math.max(y, getY()) && mouseY < Math.min(y + ROW, LIST_BOTTOM), false);
            guiGraphics.drawString(font, RenderUtils.trimToWidth(name(i), 60), getX() + 6, y + 3, 0xF0F6FC, false);
            // The chance is right-aligned 4 px inside the list edge and coloured by the tier of
            // its permille.
            guiGraphics.drawString(font, chance, LIST_RIGHT - 4 - font.width(chance), y + 3, LootTier.of(permille).colour, false);
            ListChrome.drawSeparator(guiGraphics, getX(), LIST_RIGHT, y + ROW, i == 0);
        }
        guiGraphics.disableScissor();
        ListChrome.drawScrollbar(guiGraphics, LIST_RIGHT + 1, getY(), LIST_BOTTOM, 5, scroll, maxScroll(),
                stats.variants().size() * ROW, mouseX, mouseY);

        List<LootGrid.Entry> entries = entries();
        LootGrid.Layout grid = grid(entries);
        // The backing panel is sized from the layout, so it follows changes to columns and layout.
        LootSlots.drawPanel(guiGraphics, GRID_X - 10, getY(), GRID_X + grid.width() + 4, GRID_Y + grid.height() + 6, 6, 8);
        LootGrid.Tile hovered = LootGrid.tileAt(grid, GRID_X, GRID_Y, mouseX, mouseY);
        LootGrid.render(guiGraphics, font, grid, entries, GRID_X, GRID_Y, hovered, 0, 240, GRID_X + grid.width(), true, true);
        // Only tiles with an entry index of 0 or more get a tooltip.
        if (hovered != null && hovered.entry() >= 0) {
            LootGrid.Entry e = entries.get(hovered.entry());
            LootTooltip.render(guiGraphics, font, preview, stats, e.variant(), e.table(), e.item(), mouseX, mouseY);
        }
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // The row comes from the same maths as drawing: with the widget at y 10, mouseY 40 and
        // scroll 20 give floor(50 / 14) = row 3.
        int row = (int) Math.floor((mouseY - getY() + scroll) / ROW);
        List<LootGrid.Entry> entries = entries();
        LootGrid.Tile tile = LootGrid.tileAt(grid(entries), GRID_X, GRID_Y, mouseX, mouseY);
        // The list is tested first, so a click inside its bounds never reaches the grid, while a
        // click below the last row falls through to the grid test.
        if (mouseX < LIST_RIGHT && mouseY < LIST_BOTTOM && row < stats.variants().size()) {
            selected = row;
            System.out.println("list -> " + row + " (" + name(row) + ")");
        } else if (tile != null && tile.entry() >= 0) {
            LootGrid.Entry e = entries.get(tile.entry());
            System.out.println("tile -> " + name(e.variant()) + " (variant " + e.variant() + ", table " + e.table() + ", item " + e.item() + ")");
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // The 6 px past the list, where the scrollbar is drawn, also count as over the list.
        boolean over = mouseX < LIST_RIGHT + 6 && mouseY < LIST_BOTTOM && isMouseOver(mouseX, mouseY);
        if (over) {
            // Each event moves exactly one ROW against the sign of scrollY, whatever its size, and
            // is clamped to 0..maxScroll.
            scroll = Math.max(0, Math.min(maxScroll(), scroll - (int) Math.signum(scrollY) * ROW));
        }
        return over;
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        defaultButtonNarrationText(narrationElementOutput);
    }
}
