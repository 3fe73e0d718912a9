package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.preview.StructurePreview;
import com.telriren.explorerscompass.util.RenderUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * The example's loot view, in the gui package for its package-private parts: a ListChrome list
 * of the structure's loot lines and a loot grid of the chosen table, with the loot tooltip on
 * hover. Clicks on rows and tiles are printed.
 */
public class ExampleLootPanel extends AbstractWidget {
    private static final int ROW = 14;
    private static final int LIST_RIGHT = 250;
    private static final int LIST_BOTTOM = 130;
    private static final int PANEL_LEFT = 262;

    private final StructurePreview preview;
    private final LootStats stats;
    private final ListChrome chrome = new ListChrome();
    public int layout;
    public int columns = 5;
    /** The table shown in the grid, or -1 for the whole structure. */
    public int table = -1;
    private int selected = -1;
    private int scroll;

    public ExampleLootPanel(StructurePreview preview) {
        super(148, 10, 270, 220, Component.literal("Loot"));
        this.preview = preview;
        this.stats = LootStats.of(preview);
    }

    public List<Component> tableNames() {
        List<Component> names = new ArrayList<>(List.of(Component.literal("Whole structure")));
        for (int t = 0; t < preview.getLootTableCount(); t++) {
            String id = preview.getLootTableId(t);
            names.add(id.isEmpty() ? Component.translatable("string.explorerscompass.lootFixedItems") : LootSlots.displayName(id));
        }
        return names;
    }

    private String name(int variant) {
        return stats.stack(variant).getHoverName().getString();
    }

    private List<LootGrid.Entry> entries() {
        List<LootGrid.Entry> entries = new ArrayList<>();
        if (table < 0) {
            for (LootStats.Variant v : stats.variants()) {
                entries.add(new LootGrid.Entry(stats.stack(v.index()), v.structurePermille(), v.minCount(), v.maxCount(), v.index(), -1, -1));
            }
        } else {
            for (int i = 0; i < preview.getLootTableItems(table).length; i++) {
                int v = stats.variantOf(table, i);
                entries.add(new LootGrid.Entry(stats.stack(v), preview.getLootTableChances(table)[i],
                        preview.getLootTableMinCounts(table)[i], preview.getLootTableMaxCounts(table)[i], v, table, i));
            }
            entries.sort(Comparator.comparingInt(e -> -e.permille()));
        }
        return entries;
    }

    private LootGrid.Layout layout(List<LootGrid.Entry> entries) {
        int[] permilles = entries.stream().mapToInt(LootGrid.Entry::permille).toArray();
        return layout == 2 ? LootGrid.grouped(permilles, columns, null) : LootGrid.flow(permilles, columns, layout == 1 ? 2 : 0);
    }

    private int maxScroll() {
        return Math.max(0, stats.variants().size() * ROW - (LIST_BOTTOM - getY()));
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int top = getY() - scroll;
        chrome.beginFrame();
        guiGraphics.enableScissor(getX(), getY(), LIST_RIGHT, LIST_BOTTOM);
        chrome.drawSelection(guiGraphics, selected, i -> top + i * ROW + 2, ROW, getX(), LIST_RIGHT);
        for (int i = 0; i < stats.variants().size(); i++) {
            int y = top + i * ROW;
            boolean hovered = mouseX >= getX() && mouseX < LIST_RIGHT && mouseY >= Math.max(y, getY()) && mouseY < Math.min(y + ROW, LIST_BOTTOM);
            chrome.drawRowBand(guiGraphics, i, getX(), y, LIST_RIGHT, y + ROW, hovered, false);
            String chance = LootMath.formatGridChance(stats.variant(i).structurePermille());
            chance = chance == null ? "100%" : chance;
            guiGraphics.drawString(font(), RenderUtils.trimToWidth(name(i), LIST_RIGHT - getX() - 44), getX() + 6, y + 3, 0xF0F6FC, false);
            guiGraphics.drawString(font(), chance, LIST_RIGHT - 4 - font().width(chance), y + 3, LootTier.of(stats.variant(i).structurePermille()).colour, false);
            ListChrome.drawSeparator(guiGraphics, getX(), LIST_RIGHT, y + ROW, i == 0);
        }
        guiGraphics.disableScissor();
        ListChrome.drawScrollbar(guiGraphics, LIST_RIGHT + 1, getY(), LIST_BOTTOM, 5, scroll, maxScroll(),
                stats.variants().size() * ROW, mouseX, mouseY);

        List<LootGrid.Entry> entries = entries();
        LootGrid.Layout grid = layout(entries);
        int right = PANEL_LEFT + grid.width() + 14;
        LootSlots.drawPanel(guiGraphics, PANEL_LEFT, getY(), right, getY() + grid.height() + 12, 6, 8);
        LootGrid.Tile hovered = LootGrid.tileAt(grid, PANEL_LEFT + 10, getY() + 6, mouseX, mouseY);
        LootGrid.render(guiGraphics, font(), grid, entries, PANEL_LEFT + 10, getY() + 6, hovered, 0, 240, right - 4, true, true);
        if (hovered != null && hovered.entry() >= 0) {
            LootGrid.Entry e = entries.get(hovered.entry());
            LootTooltip.render(guiGraphics, font(), preview, stats, e.variant(), e.table(), e.item(), mouseX, mouseY);
        }
    }

    private static net.minecraft.client.gui.Font font() {
        return net.minecraft.client.Minecraft.getInstance().font;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        if (mouseX < LIST_RIGHT && mouseY < LIST_BOTTOM) {
            int row = (int) Math.floor((mouseY - getY() + scroll) / ROW);
            if (row < stats.variants().size()) {
                selected = row;
                System.out.println("list -> " + row + " (" + name(row) + ")");
            }
            return;
        }
        List<LootGrid.Entry> entries = entries();
        LootGrid.Tile tile = LootGrid.tileAt(layout(entries), PANEL_LEFT + 10, getY() + 6, mouseX, mouseY);
        if (tile != null && tile.entry() >= 0) {
            LootGrid.Entry e = entries.get(tile.entry());
            System.out.println("tile -> " + name(e.variant()) + " (variant " + e.variant() + ", table " + e.table() + ", item " + e.item() + ")");
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (mouseX >= getX() && mouseX < LIST_RIGHT + 6 && mouseY >= getY() && mouseY < LIST_BOTTOM) {
            scroll = Math.max(0, Math.min(maxScroll(), scroll - (int) Math.signum(scrollY) * ROW));
            System.out.println("list scroll -> " + scroll);
            return true;
        }
        return false;
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        defaultButtonNarrationText(narrationElementOutput);
    }
}
