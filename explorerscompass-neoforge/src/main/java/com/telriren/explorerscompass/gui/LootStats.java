package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.preview.StructurePreview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Sorted loot lines and per-table figures for one structure preview. Only the most recent preview
 * is kept, so switching previews recomputes everything.
 */
@OnlyIn(Dist.CLIENT)
final class LootStats {

    private static final int ALWAYS = 1000;

    /** Per-table loot data read from a preview, as parallel arrays. */
    record Input(int[] markerTables, String[] ids, int[][] items, int[][] permilles,
            int[][] minCounts, int[][] maxCounts, int[][] potions, boolean[][] enchanted) {
    }

    /** One line of the loot list: an item variant and every table that can hold it. */
    record Variant(
            /** Position in the sorted list; -1 before sorting. */
            int index,
            /** Identity from {@link #variantKey}, used to break sort ties. */
            long key,
            /** Item id. */
            int itemId,
            /** Potion registry id, or negative for none. */
            int potion,
            /** Whether the stack shows the enchantment glint. */
            boolean enchanted,
            /** Every table that can hold the item, highest chance first. */
            int[] tables,
            /** The item index within each of those tables. */
            int[] items,
            /** Chance of the item in each of those tables, in permille. */
            int[] permilles,
            /** Sum of the containers of every table that can hold it. */
            int containersWith,
            /** Chance in the first table, in permille. */
            int bestPermille,
            /** The first table. */
            int bestTable,
            /** Whether the item is certain to appear in the structure. */
            boolean certain,
            /** Chance that the structure holds the item at all, as a fraction. */
            double structureChance,
            /** The same figure in permille. */
            int structurePermille,
            double expected,
            /** The least a single entry can hand over. */
            int minCount,
            /** The most a single entry can hand over. */
            int maxCount) {

        /** Copy with a new sorted index. */
        private Variant withIndex(int nextIndex) {
            // The arrays are shared with the original, not copied.
            return new Variant(nextIndex, key, itemId, potion, enchanted, tables, items, permilles,
                    containersWith, bestPermille, bestTable, certain, structureChance, structurePermille,
                    expected, minCount, maxCount);
        }

    }

    /** Highest structure chance first, then highest first-table chance, then key. */
    private static final Comparator<Variant> ORDER = Comparator
            .<Variant>comparingInt(v -> -v.structurePermille())
            .thenComparingInt(v -> -v.bestPermille())
            .thenComparingLong(Variant::key);

    private static StructurePreview cachedFor;
    private static LootStats cached;

    /** Number of containers using each table. */
    private final int[] containers;
    /** Index of the first marker using each table, or -1. */
    private final int[] firstMarkers;
    /** Total number of loot markers. */
    private final int totalContainers;
    /** Tables with an id and containers but no items. */
    private final int unresolvedTables;

    private final List<Variant> variants;
    /** Sorted variant index for each item of each table. */
    private final int[][] variantOf;
    private final BitSet[] sourceTables;
    private final ItemStack[] stacks;
    private final int[] tableWorth;

    private LootStats(int[] containers, int[] firstMarkers, int totalContainers, int unresolvedTables,
            List<Variant> variants, int[][] variantOf, BitSet[] sourceTables, ItemStack[] stacks,
            int[] tableWorth) {
        this.containers = containers;
        this.firstMarkers = firstMarkers;
        this.totalContainers = totalContainers;
        this.unresolvedTables = unresolvedTables;
        this.variants = variants;
        this.variantOf = variantOf;
        this.sourceTables = sourceTables;
        this.stacks = stacks;
        this.tableWorth = tableWorth;
    }

    /** Stats for a preview, cached for the most recent preview. */
    static LootStats of(StructurePreview preview) {
        // The preview is matched by identity, not equality.
        if (preview == cachedFor && cached != null) return cached;

        LootStats counted = compute(inputOf(preview));

        // Build the icon stacks and each table's best item worth.
        ItemStack[] stacks = new ItemStack[counted.variants.size()];
        // Tables whose items have no icon keep a worth of 0.
        int[] tableWorth = new int[counted.tableCount()];
        for (int v = 0; v < stacks.length; v++) {
            Variant variant = counted.variants.get(v);
            stacks[v] = stackFor(variant);

            // Items without an icon add no worth to any table.
            if (!stacks[v].isEmpty()) {
                int worth = LootMath.promotedWorth(
                        stacks[v].getOrDefault(DataComponents.RARITY, Rarity.COMMON).ordinal(),
                        variant.enchanted());
                for (int table : variant.tables()) {
                    tableWorth[table] = Math.max(tableWorth[table], worth);
                }
            }
        }

        // The result and its preview are stored together so the next call can hit the cache.
        cached = new LootStats(counted.containers, counted.firstMarkers, counted.totalContainers,
                counted.unresolvedTables, counted.variants, counted.variantOf, counted.sourceTables, stacks,
                tableWorth);
        cachedFor = preview;
        return cached;
    }

    /**
     * Copies the preview's loot data into plain arrays. Potion and enchantment arrays are sized
     * from each table's item count.
     */
    private static Input inputOf(StructurePreview preview) {
        int[] markerTables = new int[preview.getLootMarkerCount()];
        for (int i = 0; i < markerTables.length; i++) {
            markerTables[i] = preview.getLootMarkerTableIndex(i);
        }

        int tableCount = preview.getLootTableCount();
        String[] ids = new String[tableCount];
        int[][] items = new int[tableCount][];
        int[][] permilles = new int[tableCount][];
        int[][] minCounts = new int[tableCount][];
        int[][] maxCounts = new int[tableCount][];
        int[][] potions = new int[tableCount][];
        boolean[][] enchanted = new boolean[tableCount][];
        for (int t = 0; t < tableCount; t++) {
            ids[t] = preview.getLootTableId(t);
            items[t] = preview.getLootTableItems(t);
            permilles[t] = preview.getLootTableChances(t);
            minCounts[t] = preview.getLootTableMinCounts(t);
            maxCounts[t] = preview.getLootTableMaxCounts(t);
            potions[t] = new int[items[t].length];
            enchanted[t] = new boolean[items[t].length];
            for (int i = 0; i < items[t].length; i++) {
                potions[t][i] = preview.getLootTableItemPotion(t, i);
                enchanted[t][i] = preview.isLootTableItemEnchanted(t, i);
            }
        }
        return new Input(markerTables, ids, items, permilles, minCounts, maxCounts, potions, enchanted);
    }

    /** A representative stack for one line of the loot list, or empty where there is no icon. */
    private static ItemStack stackFor(Variant variant) {
        Item resolved = Item.byId(variant.itemId());
        // Unknown ids and air get no icon.
        if (resolved == null || resolved == Items.AIR) return ItemStack.EMPTY;

        ItemStack stack = new ItemStack(resolved);

        // Show the potion, so different potions are told apart.
        if (variant.potion() >= 0) {
            // An unknown potion id leaves the stack without potion contents.
            Potion potion = BuiltInRegistries.POTION.byId(variant.potion());
            if (potion != null) {
                stack.set(DataComponents.POTION_CONTENTS, new PotionContents(BuiltInRegistries.POTION.wrapAsHolder(potion)));
            }
        }

        // Enchanted variants get the glint.
        if (variant.enchanted()) {
            stack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, Boolean.TRUE);
        }
        return stack;
    }

    /** One table's offer of one item. */
    private static final class Source {

        final int table;
        final int item;
        int permille;
        int minCount;
        int maxCount;

        Source(int table, int item, int permille, int minCount, int maxCount) {
            this.table = table;
            this.item = item;
            this.permille = permille;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }

        /** Combines another entry of the same table as an independent chance at the item. */
        void merge(int otherPermille, int otherMin, int otherMax) {
            // Either entry being certain makes the merged source certain.
            if (this.permille >= ALWAYS || otherPermille >= ALWAYS) {
                this.permille = ALWAYS;
            } else {
                // Independent chances multiply their misses. For example, 500 and 500 miss 0.5 ×
                // 0.5 = 0.25, giving 750.
                double miss = (1.0 - this.permille / (double) ALWAYS) * (1.0 - otherPermille / (double) ALWAYS);
                // Capped at 999 so two uncertain entries never round up to certain. For example,
                // 990 and 990 leave a miss of 0.0001, which rounds to 1000 and is held at 999.
                this.permille = Math.min(ALWAYS - 1, (int) Math.round((1.0 - miss) * ALWAYS));
            }
            // The count range widens to cover both entries.
            this.minCount = Math.min(this.minCount, otherMin);
            this.maxCount = Math.max(this.maxCount, otherMax);
        }

    }

    /**
     * Collects, in first-seen order, every table's offer of one variant.
     */
    private static final class Tally {

        final long key;
        final int itemId;
        final int potion;
        final boolean enchanted;
        final List<Source> sources = new ArrayList<>();

        Tally(long key, int itemId, int potion, boolean enchanted) {
            this.key = key;
            this.itemId = itemId;
            this.potion = potion;
            this.enchanted = enchanted;
        }

    }

    /** Packs item id, potion and enchantment into one key. */
    static long variantKey(int itemId, int potion, boolean enchanted) {
        // Item id fills the high 32 bits, potion + 1 the bits above bit 0, and the enchant flag
        // bit 0. No potion (-1) leaves the middle field zero, so item 5, no potion, enchanted
        // gives (5 << 32) | 1.
        return ((long) itemId << 32) | ((long) (potion + 1) << 1) | (enchanted ? 1L : 0L);
    }

    /**
     * Every marker's table index must lie in [0, tableCount), and each table's per-item arrays
     * must match its items length. Ids must not be null.
     */
    static LootStats compute(Input input) {
        int tableCount = input.ids().length;

        int[] containers = new int[tableCount];
        int[] firstMarkers = new int[tableCount];
        Arrays.fill(firstMarkers, -1);
        int[] markerTables = input.markerTables();
        for (int marker = 0; marker < markerTables.length; marker++) {
            int table = markerTables[marker];
            containers[table]++;
            // Markers are scanned in ascending order, so the first hit is the lowest marker.
            if (firstMarkers[table] < 0) firstMarkers[table] = marker;
        }

        // A table with an id and containers but no items is counted as unresolved.
        int unresolved = 0;
        Map<Long, Integer> byKey = new HashMap<>();
        List<Tally> tallies = new ArrayList<>();
        int[][] tallyOf = new int[tableCount][];
        for (int table = 0; table < tableCount; table++) {
            int[] items = input.items()[table];
            tallyOf[table] = new int[items.length];
            // A table with no containers or an empty id is never counted as unresolved.
            if (items.length == 0 && !input.ids()[table].isEmpty() && containers[table] > 0) {
                unresolved++;
            }

            for (int i = 0; i < items.length; i++) {
                int potion = input.potions()[table][i];
                boolean enchanted = input.enchanted()[table][i];
                long key = variantKey(items[i], potion, enchanted);
                // The same item, potion and enchantment from different tables share one tally.
                Integer slot = byKey.get(key);
                if (slot == null) {
                    slot = tallies.size();
                    byKey.put(key, slot);
                    tallies.add(new Tally(key, items[i], potion, enchanted));
                }
                tallyOf[table][i] = slot;

                // Consecutive entries of the same table for one variant merge into one source.
                Tally tally = tallies.get(slot);
                int permille = input.permilles()[table][i];
                int minCount = input.minCounts()[table][i];
                int maxCount = input.maxCounts()[table][i];
                Source last = tally.sources.isEmpty() ? null : tally.sources.get(tally.sources.size() - 1);
                // Tables are walked in order, so a last source from this table means an earlier
                // entry of this same table. Every repeat within one table merges, even when other
                // items sit between them, and the source keeps the first entry's item index.
                if (last != null && last.table == table) {
                    last.merge(permille, minCount, maxCount);
                } else {
                    tally.sources.add(new Source(table, i, permille, minCount, maxCount));
                }
            }
        }

        List<Variant> unsorted = new ArrayList<>(tallies.size());
        for (Tally tally : tallies) {
            unsorted.add(summarise(tally, containers));
        }

        Integer[] order = new Integer[unsorted.size()];
        for (int i = 0; i < order.length; i++) order[i] = i;
        // Sort indices, not variants, so each tally slot can be mapped to its sorted position.
        // Keys are unique, so the order is fully deterministic.
        Arrays.sort(order, (a, b) -> ORDER.compare(unsorted.get(a), unsorted.get(b)));

        int[] sortedIndex = new int[order.length];
        List<Variant> variants = new ArrayList<>(order.length);
        BitSet[] sourceTables = new BitSet[order.length];
        for (int v = 0; v < order.length; v++) {
            // Inverse of the sort order: tally slot to sorted index.
            sortedIndex[order[v]] = v;
            Variant variant = unsorted.get(order[v]).withIndex(v);
            variants.add(variant);

            BitSet tables = new BitSet(tableCount);
            for (int table : variant.tables()) tables.set(table);
            sourceTables[v] = tables;
        }

        // Remap tally indices to sorted variant indices.
        for (int[] row : tallyOf) {
            // Remapped in place, so variantOf holds sorted indices from here on.
            for (int i = 0; i < row.length; i++) row[i] = sortedIndex[row[i]];
        }

        // Stacks stay null and worths zero here, as they need the game registries. of fills them
        // in.
        return new LootStats(containers, firstMarkers, markerTables.length, unresolved,
                Collections.unmodifiableList(variants), tallyOf, sourceTables, null,
                new int[tableCount]);
    }

    /**
     * Sources rank by chance, then by more containers, then by lower table index. Every tally has
     * at least one source, so the first entries are always set.
     */
    private static Variant summarise(Tally tally, int[] containers) {
        List<Source> sources = new ArrayList<>(tally.sources);
        sources.sort(
                Comparator.<Source>comparingInt(s -> -s.permille)
                        .thenComparingInt(s -> -containers[s.table])
                        .thenComparingInt(s -> s.table));

        int[] tables = new int[sources.size()];
        int[] perTable = new int[sources.size()];
        int[] permilles = new int[sources.size()];
        int[] counts = new int[sources.size()];
        int containersWith = 0;
        // Always replaced, since there is at least one source.
        int minCount = Integer.MAX_VALUE;
        int maxCount = 0;
        for (int i = 0; i < tables.length; i++) {
            Source source = sources.get(i);
            tables[i] = source.table;
            perTable[i] = source.item;
            permilles[i] = source.permille;
            counts[i] = containers[source.table];
            containersWith += counts[i];
            minCount = Math.min(minCount, source.minCount);
            maxCount = Math.max(maxCount, source.maxCount);
        }

        boolean certain = LootMath.isCertain(permilles, counts);
        // A certain item skips the chance calculation and counts as 1.0.
        double chance = certain ? 1.0 : LootMath.structureChance(permilles, counts);
        return new Variant(-1, tally.key, tally.itemId, tally.potion, tally.enchanted, tables, perTable,
                permilles, containersWith, permilles[0], tables[0], certain, chance,
                LootMath.structurePermille(chance, certain), LootMath.expected(permilles, counts),
                minCount, maxCount);
    }

    int tableCount() {
        return containers.length;
    }

    /** Containers using this table. */
    int containers(int table) {
        return containers[table];
    }

    int totalContainers() {
        return totalContainers;
    }

    /** The first marker using {@code table}, or -1 if none does. */
    int firstMarker(int table) {
        return firstMarkers[table];
    }

    int unresolvedTables() {
        return unresolvedTables;
    }

    /** The sorted variant index for one item of one table. */
    int variantOf(int table, int item) {
        return variantOf[table][item];
    }

    List<Variant> variants() {
        return variants;
    }

    Variant variant(int index) {
        return variants.get(index);
    }

    BitSet sourceTables(int variant) {
        return sourceTables[variant];
    }

    /** This line's representative stack, or empty when no stacks were built. */
    ItemStack stack(int variant) {
        // Stacks are null when the stats came straight from compute.
        return stacks == null ? ItemStack.EMPTY : stacks[variant];
    }

    /** The highest worth among the items this table can hold. */
    int tableWorth(int table) {
        return tableWorth[table];
    }

}
