package com.telriren.explorerscompass.preview;

/**
 * The loot side of a structure preview: the loot markers (one per container) with the table each
 * uses, and per table its id (empty for fixed items) and items as parallel arrays: item id,
 * chance in per-mille, stack size range, potion id (negative for none) and enchantment.
 */
public final class StructurePreview {
    private final int[] markerTables;
    private final String[] tableIds;
    private final int[][] items;
    private final int[][] chances;
    private final int[][] minCounts;
    private final int[][] maxCounts;
    private final int[][] potions;
    private final boolean[][] enchanted;

    public StructurePreview(int[] markerTables, String[] tableIds, int[][] items, int[][] chances, int[][] minCounts,
            int[][] maxCounts, int[][] potions, boolean[][] enchanted) {
        this.markerTables = markerTables;
        this.tableIds = tableIds;
        this.items = items;
        this.chances = chances;
        this.minCounts = minCounts;
        this.maxCounts = maxCounts;
        this.potions = potions;
        this.enchanted = enchanted;
    }

    public int getLootMarkerCount() {
        return markerTables.length;
    }

    public int getLootMarkerTableIndex(int marker) {
        return markerTables[marker];
    }

    public int getLootTableCount() {
        return tableIds.length;
    }

    public String getLootTableId(int table) {
        return tableIds[table];
    }

    public int[] getLootTableItems(int table) {
        return items[table];
    }

    public int[] getLootTableChances(int table) {
        return chances[table];
    }

    public int[] getLootTableMinCounts(int table) {
        return minCounts[table];
    }

    public int[] getLootTableMaxCounts(int table) {
        return maxCounts[table];
    }

    public int getLootTableItemPotion(int table, int item) {
        return potions[table][item];
    }

    public boolean isLootTableItemEnchanted(int table, int item) {
        return enchanted[table][item];
    }
}
