package com.telriren.explorerscompass.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Layout and drawing for the loot table tile grid.
 *
 * <p>Two layouts:
 * <ul>
 *   <li><b>Flowing columns</b> — the entries in their given order, no banding, optionally capped
 *       to a number of rows with a trailing "N more" tile.</li>
 *   <li><b>Colour bands</b> — one band per {@link LootTier} that has entries, each with its own
 *       header.</li>
 * </ul>
 */
@OnlyIn(Dist.CLIENT)
final class LootGrid {

    /** Everything the renderer draws for one entry. */
    record Entry(ItemStack stack, int permille, int minCount, int maxCount,
                 int variant, int table, int item) {}

    /**
     * One placed tile.
     *
     * <p>{@code entry} is the index into the entry list, or -1 for the trailing "N more" tile
     * ({@code hidden} carries the count).
     */
    record Tile(int x, int y, int height, int entry, int hidden) {}

    /** A tier band's vertical extent and the number of entries in it. */
    record Band(LootTier tier, int top, int bottom, int count) {}

    /**
     * The result of either layout. Tiles are in placement order, bands is empty for the flowing
     * layout, width is always the full column count times TILE_W, height is the y after the last
     * row, and hidden counts entries that got no tile.
     */
    record Layout(List<Tile> tiles, List<Band> bands, int width, int height, int hidden) {}

    private LootGrid() {}

    /**
     * A maxRows of zero or less means no cap. For example, 10 entries in 4 columns with maxRows 2
     * keep 7 entries, hide 3, and fill the eighth slot with the "N more" tile. With no entries
     * there are no tiles and the height is 0.
     */
    static Layout flow(int[] permilles, int columns, int maxRows) {
        // Clamped to at least 1, or the row loop below would never advance.
        int cols = Math.max(1, columns);
        int[] visible = maxRows > 0
                ? LootMath.cardSelection(permilles, cols, maxRows)
                : identity(permilles.length);
        int hidden = permilles.length - visible.length;
        // One more slot than visible entries when anything is hidden, for the "N more" tile.
        int count = visible.length + (hidden > 0 ? 1 : 0);

        List<Tile> tiles = new ArrayList<>(count);
        int y = 0;
        for (int rowStart = 0; rowStart < count; rowStart += cols) {
            int rowEnd = Math.min(count, rowStart + cols);
            // A row gets the taller labelled height if any visible entry in it has a chance label.
            // The "N more" tile never makes a row labelled.
            boolean labelled = false;
            for (int k = rowStart; k < rowEnd; k++) {
                if (k < visible.length
                        && LootMath.formatGridChance(permilles[visible[k]]) != null) {
                    labelled = true;
                    break;
                }
            }
            int height = labelled ? LootSlots.ROW_LABELLED : LootSlots.ROW_PLAIN;
            for (int k = rowStart; k < rowEnd; k++) {
                int x = (k - rowStart) * LootSlots.TILE_W;
                if (k < visible.length) {
                    // The tile stores the source index from visible, not the position k.
                    tiles.add(new Tile(x, y, height, visible[k], 0));
                } else {
                    // The trailing "N more" tile standing for the hidden entries.
                    tiles.add(new Tile(x, y, height, -1, hidden));
                }
            }
            y += height;
        }
        return new Layout(Collections.unmodifiableList(tiles), Collections.emptyList(),
                cols * LootSlots.TILE_W, y, hidden);
    }

    /**
     * Tier-grouped bands. Every placed tile carries the index of its source entry.
     *
     * @param solo a tier to show on its own, with the entries of every other tier counted as
     *     hidden, or {@code null} for all tiers
     */
    static Layout grouped(int[] permilles, int columns, LootTier solo) {
        // Clamped to at least 1, for the same reason as in flow.
        int cols = Math.max(1, columns);
        List<Tile> tiles = new ArrayList<>(permilles.length);
        List<Band> bands = new ArrayList<>();
        int hidden = 0;
        int y = 0;
        // Bands follow LootTier's declaration order. Within a band, entries keep their input
        // order.
        for (LootTier tier : LootTier.values()) {
            int inTier = 0;
            for (int permille : permilles) {
                // Counted first so that empty tiers get no band, and so that solo can count a
                // whole tier as hidden.
                if (LootTier.of(permille) == tier) {
                    inTier++;
                }
            }
            if (inTier == 0) {
                continue;
            }
            // Unlike flow, hidden entries here get no "N more" tile. They are only reported in the
            // Layout.
            if (solo != null && tier != solo) {
                hidden += inTier;
                continue;
            }
            // The gap goes between bands only, never above the first one.
            if (!bands.isEmpty()) {
                y += LootSlots.BAND_GAP;
            }
            // Guaranteed drops show no chance label, so their rows stay compact.
            int height = (tier == LootTier.GUARANTEED)
                    ? LootSlots.ROW_PLAIN : LootSlots.ROW_LABELLED;
            // The band's top includes its header.
            int top = y;
            y += LootSlots.GROUP_HEAD;
            int k = 0;
            for (int i = 0; i < permilles.length; i++) {
                if (LootTier.of(permilles[i]) != tier) {
                    continue;
                }
                tiles.add(new Tile((k % cols) * LootSlots.TILE_W,
                        y + (k / cols) * height, height, i, 0));
                k++;
            }
            // Rounds up to whole rows: 5 entries in 4 columns take 2 rows.
            y += ((inTier + cols - 1) / cols) * height;
            // The band's bottom excludes the gap before the next band.
            bands.add(new Band(tier, top, y, inTier));
        }
        return new Layout(Collections.unmodifiableList(tiles), Collections.unmodifiableList(bands),
                cols * LootSlots.TILE_W, y, hidden);
    }

    /** The tile under a mouse position, or null. */
    static Tile tileAt(Layout layout, int originX, int originY, double mouseX, double mouseY) {
        // The ranges are half-open, so a point on a shared edge matches only one tile. The hit
        // area is the whole tile width, not just the slot.
        for (Tile tile : layout.tiles()) {
            int left = originX + tile.x();
            int top = originY + tile.y();
            if (mouseX >= left && mouseX < left + LootSlots.TILE_W
                    && mouseY >= top && mouseY < top + tile.height()) {
                return tile;
            }
        }
        return null;
    }

    /**
     * Draws the visible part of a layout: band headers first, then the tiles.
     *
     * @param hovered    the tile the cursor is over, or null
     * @param clipTop    y where the visible window starts
     * @param clipBottom y where it ends
     * @param right      the right edge for the group headers' count pills
     * @param hints      whether group headers show their tier hint
     * @param mark       whether tiles carry their tier icon
     */
    static void render(GuiGraphics guiGraphics, Font font, Layout layout, List<Entry> entries,
            int originX, int originY, Tile hovered, int clipTop, int clipBottom, int right,
            boolean hints, boolean mark) {
        // Skip headers and tiles outside the visible window.
        for (Band band : layout.bands()) {
            int top = originY + band.top();
            // Any overlap with the window counts, so partly visible headers are drawn. Clipping
            // the pixels is left to the caller.
            if (top + LootSlots.GROUP_HEAD > clipTop && top < clipBottom) {
                LootSlots.drawGroupHeader(guiGraphics, font, originX + 3, top,
                        right, band.tier(), band.count(), hints);
            }
        }
        for (Tile tile : layout.tiles()) {
            int x = originX + tile.x();
            int y = originY + tile.y();
            // Tiles partly inside the window are drawn too.
            if (y + tile.height() <= clipTop || y >= clipBottom) {
                continue;
            }
            // Record equality compares every field, so a hovered tile from the same layout
            // matches.
            boolean lit = tile.equals(hovered);
            if (tile.entry() < 0) {
                LootSlots.drawMoreTile(guiGraphics, font, x, y, tile.hidden(), lit);
                continue;
            }
            // The entries list must be index-aligned with the permilles the layout was built from.
            Entry entry = entries.get(tile.entry());
            LootSlots.drawTile(guiGraphics, font, x, y, entry.stack(), entry.permille(),
                    entry.minCount(), entry.maxCount(), lit, mark);
        }
    }

    private static int[] identity(int count) {
        int[] all = new int[count];
        for (int i = 0; i < count; i++) {
            all[i] = i;
        }
        return all;
    }
}
