/*
 * Builds the example screen from fixed data: a StructurePreview assembled from parallel arrays
 * feeds an ExampleLootPanel. The widgets on the left each print what they did, and three of them
 * write a public field of that panel (layout, columns or table), so the next frame draws the grid
 * with the new setting. render draws the Search button's tooltip after all widgets so it lies over
 * them.
 */
package com.telriren.explorerscompass.example;

import com.telriren.explorerscompass.gui.ExampleLootPanel;
import com.telriren.explorerscompass.gui.GlyphButton;
import com.telriren.explorerscompass.gui.NavList;
import com.telriren.explorerscompass.gui.SegmentedControl;
import com.telriren.explorerscompass.gui.ThemedTooltip;
import com.telriren.explorerscompass.gui.ToggleSwitch;
import com.telriren.explorerscompass.gui.TransparentButton;
import com.telriren.explorerscompass.gui.ValueSlider;
import com.telriren.explorerscompass.preview.StructurePreview;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** The one screen: the public widgets on the left, the loot list and grid on the right. */
public class ExampleScreen extends Screen {
    /**
     * The empty id stands for the container of fixed items, which tableName gives its own label.
     */
    private static final String[] TABLES = {"minecraft:chests/simple_dungeon", "minecraft:chests/abandoned_mineshaft", "",
            "minecraft:chests/trial_vault"};
    private final ExampleLootPanel loot = new ExampleLootPanel(preview());
    private TransparentButton search;

    public ExampleScreen() {
        super(Component.literal("Example"));
    }

    /** Two containers of a dungeon table, three of a mineshaft one, one of fixed items, one unresolved. */
    private static StructurePreview preview() {
        // The items become numeric ids, the form the preview's arrays take.
        int[] ids = java.util.stream.Stream.of(Items.SADDLE, Items.GOLDEN_APPLE, Items.ENCHANTED_GOLDEN_APPLE, Items.BREAD,
                Items.IRON_INGOT, Items.GOLD_INGOT, Items.NAME_TAG, Items.ENCHANTED_BOOK, Items.BONE, Items.DIAMOND,
                Items.EMERALD).mapToInt(Item::getId).toArray();
        // none holds one -1 per item of each table, matching the item arrays' lengths of 9, 6, 1
        // and 0.
        int[][] none = {{-1, -1, -1, -1, -1, -1, -1, -1, -1}, {-1, -1, -1, -1, -1, -1}, {-1}, {}};
        // The first array maps the seven containers to table indexes: two to 0, three to 1, one to
        // 2 and one to 3, whose arrays are empty; each per-table array after TABLES has the same
        // lengths as the item arrays.
        return new StructurePreview(new int[] {0, 0, 1, 1, 1, 2, 3}, TABLES,
                new int[][] {{ids[0], ids[1], ids[2], ids[3], ids[4], ids[5], ids[6], ids[7], ids[8]},
                        {ids[3], ids[4], ids[5], ids[9], ids[1], ids[7]}, {ids[10]}, {}},
                new int[][] {{290, 150, 31, 560, 400, 240, 280, 120, 620}, {700, 500, 300, 180, 200, 100}, {1000}, {}},
                new int[][] {{1, 1, 1, 1, 1, 1, 1, 1, 1}, {1, 1, 1, 1, 1, 1}, {3}, {}},
                new int[][] {{1, 1, 1, 1, 4, 4, 1, 1, 8}, {3, 5, 3, 2, 1, 1}, {3}, {}}, none,
                new boolean[][] {{false, false, false, false, false, false, false, true, false},
                        {false, false, false, false, false, true}, {false}, {}});
    }

    @Override
    protected void init() {
        // The button is kept in a field because render checks its hover state on every frame.
        search = addRenderableWidget(new TransparentButton(10, 10, 80, 20, Component.literal("Search"),
                b -> System.out.println("button -> Search")));
        search.setTooltipLines(Component.literal("Finds the nearest structure of the chosen kind."));
        addRenderableWidget(new GlyphButton(96, 14, "?", Component.literal("Help"), () -> System.out.println("glyph -> Help")));
        addRenderableWidget(new ToggleSwitch(114, 14, Component.literal("Pin"), false, on -> System.out.println("toggle -> " + on)));
        addRenderableWidget(new SegmentedControl(10, 38, Component.literal("Layout"),
                List.of(Component.literal("All"), Component.literal("2 rows"), Component.literal("Bands")), 0, i -> {
                    System.out.println("segment -> " + i);
                    loot.layout = i;
                }));
        addRenderableWidget(new ValueSlider(10, 58, 130, Component.literal("Columns"), 2, 6, 5, v -> 0, v -> {
            System.out.println("slider -> " + v);
            loot.columns = v;
        }, () -> System.out.println("slider commit")));
        // Index 0 of the nav list is the whole structure, so each table sits one past its index in
        // TABLES.
        List<Component> tables = new java.util.ArrayList<>(List.of(Component.literal("Whole structure")));
        for (String id : TABLES) {
            tables.add(ExampleLootPanel.tableName(id));
        }
        addRenderableWidget(new NavList(10, 78, 130, 56, Component.literal("Tables"), tables, false, 0,
                i -> i == 4, i -> {
                    System.out.println("nav -> " + i);
                    loot.table = i - 1;
                }));
        addRenderableWidget(loot);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Drawn after super.render, so the tooltip covers every widget, the loot panel included.
        if (search.isHovered()) {
            ThemedTooltip.render(guiGraphics, font, search, mouseX, mouseY);
        }
    }
}
