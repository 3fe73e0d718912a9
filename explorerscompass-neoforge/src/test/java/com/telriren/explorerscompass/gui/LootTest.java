/*
 * Boots the test host and checks the loot pipeline. LootStats.compute merges a structure's tables
 * into per-item variants sorted by structure-wide chance. LootGrid lays out tiles in flow and
 * tier-grouped forms and hit-tests them. LootTooltip.build picks rows by variant, table and shift,
 * and LootTooltip.render draws through the host's tooltip. STATS's five markers use tables 1, 0,
 * 0, 2 and 3, so table 0 backs two containers.
 */
package com.telriren.explorerscompass.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telriren.explorerscompass.preview.StructurePreview;

import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import testhost.Host;

class LootTest {
    static {
        // Static initialisers run in textual order, so the host is booted before STATS is
        // computed.
        Host.boot();
    }

    /** Tables 0 and 1 hold items; 2 has an id but no items (unresolved); 3 is empty without an id. */
    private static final LootStats STATS = LootStats.compute(new LootStats.Input(new int[] {1, 0, 0, 2, 3},
            new String[] {"a:t0", "a:t1", "a:t2", ""},
            new int[][] {{5, 6, 5}, {5, 7, 9, 8}, {}, {}},
            new int[][] {{500, 200, 500}, {100, 1000, 300, 300}, {}, {}},
            new int[][] {{1, 1, 2}, {1, 1, 1, 1}, {}, {}},
            new int[][] {{1, 1, 4}, {1, 1, 1, 1}, {}, {}},
            new int[][] {{-1, -1, -1}, {-1, -1, -1, -1}, {}, {}},
            new boolean[][] {{false, false, false}, {false, false, false, false}, {}, {}}));

    /**
     * Reduces a tooltip to its line class names, so tests compare row structure without text.
     */
    private static List<String> kinds(LootTooltip.Data data) {
        return data.lines().stream().map(l -> l.getClass().getSimpleName()).toList();
    }

    private static LootTooltip.Data build(int variant, int table, boolean shift) {
        return LootTooltip.build(STATS, variant, table, 1, 4, shift, t -> Component.literal("t" + t));
    }

    @Test
    void statsMergeRepeatsAndSortByStructureChance() {
        // Order by structure chance: item 7 is certain and item 5 reaches 944. Item 6, at 20% in
        // table 0's two containers, gives 1 − 0.8² = 36%, and items 8 and 9 each have 30% in one
        // container.
        assertEquals(List.of(7, 5, 6, 8, 9), STATS.variants().stream().map(LootStats.Variant::itemId).toList());
        LootStats.Variant merged = STATS.variant(1);
        // Two 50% entries of table 0 make one 75% source, keeping the first entry's index and both counts.
        assertArrayEquals(new int[] {0, 1}, merged.tables());
        assertArrayEquals(new int[] {0, 0}, merged.items());
        assertArrayEquals(new int[] {750, 100}, merged.permilles());
        assertEquals(3, merged.containersWith());
        // 944 traced: 1 − 0.25² × 0.9 = 0.94375, from the merged 75% in two containers and 10% in
        // one. Expected is 0.75 × 2 + 0.1 × 1 = 1.6 containers, and the counts span table 0's
        // 1-to-1 and 2-to-4 entries.
        assertEquals(944, merged.structurePermille());
        assertEquals(1.6, merged.expected(), 1e-9);
        assertEquals(1, merged.minCount());
        assertEquals(4, merged.maxCount());
        assertTrue(STATS.variant(0).certain());
        // variantOf maps a table's item index to its variant: table 0's second item-5 entry
        // belongs to variant 1, and table 1's item 7 belongs to variant 0.
        assertEquals(1, STATS.variantOf(0, 2));
        assertEquals(0, STATS.variantOf(1, 1));
        // Table 2 counts as unresolved, having an id but no items, while table 3, which has no id,
        // does not. Table 0's first marker is marker 1.
        assertEquals(1, STATS.unresolvedTables());
        assertEquals(5, STATS.totalContainers());
        assertEquals(2, STATS.containers(0));
        assertEquals(1, STATS.firstMarker(0));
        assertEquals(BitSet.valueOf(new long[] {3}), STATS.sourceTables(1));
        // The item id fills the upper 32 bits; with potion -1 and the flag set, the lower word is
        // 1.
        assertEquals((5L << 32) | 1, LootStats.variantKey(5, -1, true));
    }

    @Test
    void flowCapsRowsWithAMoreTile() {
        int[] half = new int[10];
        Arrays.fill(half, 500);
        // Seven tiles show and the eighth becomes a more tile (entry -1) for the other three, at x
        // 72 in the second row. Columns are 24 apart, giving a width of 96, and two 29-tall rows
        // give 58.
        LootGrid.Layout capped = LootGrid.flow(half, 4, 2);
        assertEquals(8, capped.tiles().size());
        assertEquals(new LootGrid.Tile(72, 29, 29, -1, 3), capped.tiles().get(7));
        assertEquals(3, capped.hidden());
        assertEquals(58, capped.height());
        assertEquals(96, capped.width());
        // Rows of guaranteed entries only are plain; a labelled entry makes its row taller.
        LootGrid.Layout mixed = LootGrid.flow(new int[] {1000, 1000, 1000, 400}, 2, 0);
        assertEquals(21 + 29, mixed.height());
        assertEquals(0, LootGrid.flow(new int[0], 3, 2).height());
    }

    @Test
    void groupedBandsFollowTheTiers() {
        int[] permilles = {1000, 50, 600, 1000, 700};
        // Guaranteed entries 0 and 3 fill y 0 to 34, common entries 2 and 4 fill 35 to 77, and
        // rare entry 1 fills 78 to 120, with one unit between bands.
        LootGrid.Layout all = LootGrid.grouped(permilles, 2, null);
        assertEquals(List.of(new LootGrid.Band(LootTier.GUARANTEED, 0, 34, 2), new LootGrid.Band(LootTier.COMMON, 35, 77, 2),
                new LootGrid.Band(LootTier.RARE, 78, 120, 1)), all.bands());
        assertEquals(List.of(0, 3, 2, 4, 1), all.tiles().stream().map(LootGrid.Tile::entry).toList());
        assertEquals(new LootGrid.Tile(24, 13, 21, 3, 0), all.tiles().get(1));
        LootGrid.Layout rare = LootGrid.grouped(permilles, 2, LootTier.RARE);
        assertEquals(4, rare.hidden());
        assertEquals(List.of(new LootGrid.Band(LootTier.RARE, 0, 42, 1)), rare.bands());
        // Hit-testing is relative to the origin 10, 10. Point 34, 23 is tile 1's corner, 33.9,
        // 43.9 still lies in tile 0 (y 13 to 34), and 10, 44.5 falls in the gap below the
        // guaranteed band.
        assertEquals(all.tiles().get(1), LootGrid.tileAt(all, 10, 10, 34, 23));
        assertEquals(all.tiles().get(0), LootGrid.tileAt(all, 10, 10, 33.9, 43.9));
        assertNull(LootGrid.tileAt(all, 10, 10, 10, 44.5));
    }

    @Test
    void gridDrawsTilesWithTierIconsAndTheMoreTile() {
        GuiGraphics graphics = Host.graphics();
        int[] permilles = {1000, 500, 400, 50};
        List<LootGrid.Entry> entries = Arrays.stream(permilles)
                .mapToObj(p -> new LootGrid.Entry(ItemStack.EMPTY, p, 1, 1, 0, -1, -1)).toList();
        LootGrid.Layout layout = LootGrid.flow(permilles, 3, 1);
        // One row keeps the lead entry and the rare one, then a "+2" tile.
        assertEquals(List.of(0, 3, -1), layout.tiles().stream().map(LootGrid.Tile::entry).toList());
        // Tiles start at x 10 and 34 and the more tile at 58, so the probes at 14, 38 and 62 hit
        // each corner; only the more tile lacks a sprite.
        LootGrid.render(graphics, Host.boot().font, layout, entries, 10, 10, layout.tiles().get(1), 0, 240, 90, false, true);
        // The small tier sprite (blank grey) overlaps each item slot's top-left corner; the rare tile is hovered.
        assertEquals(0xFF808080, Host.pixel(14, 11));
        assertEquals(0xFF808080, Host.pixel(38, 11));
        assertNotEquals(0, Host.pixel(47, 20));
        assertNotEquals(0xFF808080, Host.pixel(62, 11));
    }

    @Test
    void tooltipRowsFollowTheScopeSourcesAndShift() {
        // For variant 1 over the whole structure, shift replaces the first Key row with a Text
        // heading and Source rows for tables 0 and 1.
        assertEquals(List.of("Rule", "TierRow", "Meter", "Expected", "Gap", "Meter", "Count", "Text", "Rule", "Key", "Gap",
                "Key"), kinds(build(1, -1, false)));
        assertEquals(List.of("Rule", "TierRow", "Meter", "Expected", "Gap", "Meter", "Count", "Text", "Rule", "Text",
                "Source", "Source", "Gap", "Key"), kinds(build(1, -1, true)));
        // A certain single-source item: no warning, and its one source is listed without shift.
        assertEquals(List.of("Rule", "TierRow", "Meter", "Rule", "Text", "Source", "Gap", "Key"),
                kinds(LootTooltip.build(STATS, 0, -1, 1, 1, false, t -> Component.literal("t" + t))));
        // Scoped to table 1, the first meter shows item 5's 10% there, with Count before the
        // structure meter and Expected after it.
        assertEquals(List.of("Rule", "TierRow", "Meter", "Count", "Gap", "Meter", "Expected", "Text", "Rule", "Key"),
                kinds(build(1, 1, false)));
        assertEquals("10%", ((LootTooltip.Meter) build(1, 1, false).lines().get(2)).value());
        // A table without the item falls back to the item's best chance.
        assertEquals(200, ((LootTooltip.Meter) build(2, 1, false).lines().get(2)).barPermille());
        // Scoped to table 0 with shift, variant 2 ends after its Text row, with no source list.
        assertEquals(List.of("Rule", "TierRow", "Meter", "Count", "Gap", "Meter", "Expected", "Text"),
                kinds(build(2, 0, true)));
    }

    @Test
    void tooltipListsSixSourcesAndCountsTheRest() {
        // Eight tables each give item 5 to one container at 100 + t per-mille. Sources are listed
        // highest chance first, so t7 leads the six shown and two fold into the More line.
        int n = 8;
        int[] markers = new int[n];
        String[] ids = new String[n];
        int[][] items = new int[n][], chances = new int[n][], counts = new int[n][], potions = new int[n][];
        boolean[][] enchanted = new boolean[n][];
        for (int t = 0; t < n; t++) {
            markers[t] = t;
            ids[t] = "a:t" + t;
            items[t] = new int[] {5};
            chances[t] = new int[] {100 + t};
            counts[t] = new int[] {1};
            potions[t] = new int[] {-1};
            enchanted[t] = new boolean[] {false};
        }
        LootStats stats = LootStats.compute(new LootStats.Input(markers, ids, items, chances, counts, counts, potions, enchanted));
        List<LootTooltip.Line> lines = LootTooltip.build(stats, 0, -1, 1, 1, true, t -> Component.literal("t" + t)).lines();
        assertEquals(6, lines.stream().filter(l -> l instanceof LootTooltip.Source).count());
        assertEquals("t7", ((LootTooltip.Source) lines.get(lines.size() - 9)).name().getString());
        assertEquals("and 2 more loot tables", ((LootTooltip.More) lines.get(lines.size() - 3)).text().getString());
    }

    @Test
    void hoveredLootIsDrawnThroughTheHostTooltipWithTheModsComponent() {
        // With no screen open, the vanilla tooltip background applies. Two markers share the one
        // table, so bread at 30% gives 1 − 0.7² = 51% across the structure, which the test expects
        // in the uncommon colour.
        Host.boot().setScreen(null);
        StructurePreview preview = new StructurePreview(new int[] {0, 0}, new String[] {"minecraft:chests/simple_dungeon"},
                new int[][] {{Item.getId(Items.BREAD)}}, new int[][] {{300}}, new int[][] {{1}}, new int[][] {{3}},
                new int[][] {{-1}}, new boolean[][] {{false}});
        LootStats stats = LootStats.of(preview);
        assertEquals("Bread", stats.stack(0).getHoverName().getString());
        GuiGraphics graphics = Host.graphics();
        LootTooltip.render(graphics, Host.boot().font, preview, stats, 0, -1, -1, 100, 100);
        // The chance bar in the uncommon colour can only come from LootTooltip.Client.
        int[] pixels = Host.boot().getMainRenderTarget().image.getRGB(0, 0, 854, 480, null, 0, 854);
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == LootTier.UNCOMMON.colour));
        // The vanilla background (0xF0100010 over the cleared frame), as no screen of the mod is open.
        assertEquals(0xF00F000F, Host.pixel(112, 90));
    }
}
