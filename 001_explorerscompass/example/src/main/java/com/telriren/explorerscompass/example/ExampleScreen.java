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
    private final ExampleLootPanel loot = new ExampleLootPanel(preview());
    private TransparentButton search;

    public ExampleScreen() {
        super(Component.literal("Example"));
    }

    /** Four containers of two tables, one of fixed items, and one whose table did not resolve. */
    private static StructurePreview preview() {
        int bread = Item.getId(Items.BREAD), iron = Item.getId(Items.IRON_INGOT), gold = Item.getId(Items.GOLD_INGOT),
                apple = Item.getId(Items.GOLDEN_APPLE), book = Item.getId(Items.ENCHANTED_BOOK);
        return new StructurePreview(new int[] {0, 0, 1, 1, 1, 2, 3},
                new String[] {"minecraft:chests/simple_dungeon", "minecraft:chests/abandoned_mineshaft", "", "minecraft:chests/trial_vault"},
                new int[][] {{Item.getId(Items.SADDLE), apple, Item.getId(Items.ENCHANTED_GOLDEN_APPLE), bread, iron, gold,
                        Item.getId(Items.NAME_TAG), book, Item.getId(Items.BONE), Item.getId(Items.ROTTEN_FLESH)},
                        {bread, iron, gold, Item.getId(Items.DIAMOND), apple, book, iron}, {Item.getId(Items.EMERALD)}, {}},
                new int[][] {{290, 150, 31, 560, 400, 240, 280, 120, 620, 620}, {700, 500, 300, 180, 200, 100, 250}, {1000}, {}},
                new int[][] {{1, 1, 1, 1, 1, 1, 1, 1, 1, 1}, {1, 1, 1, 1, 1, 1, 2}, {3}, {}},
                new int[][] {{1, 1, 1, 1, 4, 4, 1, 1, 8, 8}, {3, 5, 3, 2, 1, 1, 6}, {3}, {}},
                new int[][] {{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1}, {-1, -1, -1, -1, -1, -1, -1}, {-1}, {}},
                new boolean[][] {{false, false, false, false, false, false, false, true, false, false},
                        {false, false, false, false, false, true, false}, {false}, {}});
    }

    @Override
    protected void init() {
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
        addRenderableWidget(new NavList(10, 78, 130, 56, Component.literal("Tables"), loot.tableNames(), false, 0,
                i -> i == 4, i -> {
                    System.out.println("nav -> " + i);
                    loot.table = i - 1;
                }));
        addRenderableWidget(loot);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        if (search.isHovered()) {
            ThemedTooltip.render(guiGraphics, font, search, mouseX, mouseY);
        }
    }
}
