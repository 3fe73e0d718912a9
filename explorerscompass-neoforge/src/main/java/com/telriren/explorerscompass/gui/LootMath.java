package com.telriren.explorerscompass.gui;

import java.util.Locale;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Drop-chance and tier arithmetic and formatting for the loot screens. Rendering and layout live
 * in {@link LootSlots} and {@link LootGrid}.
 *
 * <p>All chances are passed as per-mille (1000 = guaranteed, 0 = never).
 */
@OnlyIn(Dist.CLIENT)
final class LootMath {

    /** Per-mille of a guaranteed drop. */
    private static final int ALWAYS = 1000;

    private LootMath() {}

    /** Which {@link LootTier} a chance falls into. */
    static LootTier tier(int permille) {
        return LootTier.of(permille);
    }

    // --- structure-wide probabilities -----------------------------------------------------

    /**
     * The chance that at least one of the rules drops somewhere in the structure, treating every
     * container roll as independent.
     *
     * @param permilles   per-rule chance of a single roll, in per-mille
     * @param containers  how many containers roll each rule
     */
    static double structureChance(int[] permilles, int[] containers) {
        // Summed in log space for precision with many containers.
        double logSum = 0.0;
        // Expects containers to be at least as long as permilles.
        for (int i = 0; i < permilles.length; i++) {
            // Skipping zero counts avoids 0 times negative infinity, which is NaN, for a
            // guaranteed rule with no containers.
            if (containers[i] > 0) {
                // log1p(-p) is log(1 - p). A guaranteed rule gives negative infinity here, which
                // makes the result exactly 1.0. For example, 500 per-mille in 2 containers adds 2
                // * ln 0.5.
                logSum += containers[i] * Math.log1p(-Math.min(ALWAYS, permilles[i]) / (double) ALWAYS);
            }
        }
        // This is 1 - e^logSum, precise near zero. The 500-by-2 example gives 0.75, and empty
        // input gives 0.0.
        return -Math.expm1(logSum);
    }

    /** Whether any rule is guaranteed in at least one container. */
    static boolean isCertain(int[] permilles, int[] containers) {
        for (int i = 0; i < permilles.length; i++) {
            if (permilles[i] >= ALWAYS && containers[i] >= 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@link #structureChance}, rounded to whole per-mille; 1000 only when {@code certain}.
     */
    static int structurePermille(double chance, boolean certain) {
        // The result is always in 1..999 unless certain. Even a chance of 0 yields 1.
        if (certain) {
            return ALWAYS;
        }
        // Clamped below 1000 so an uncertain chance never reads as guaranteed.
        return Math.max(1, Math.min(ALWAYS - 1, (int) Math.round(chance * ALWAYS)));
    }

    /** Expected number of drops over all containers. */
    static double expected(int[] permilles, int[] containers) {
        double sum = 0;
        for (int i = 0; i < permilles.length; i++) {
            // For example, 250 per-mille over 4 containers adds 1.0.
            sum += containers[i] * (permilles[i] / (double) ALWAYS);
        }
        return sum;
    }

    /**
     * The worth ordinal of a drop, raised for enchanted stacks: ordinals up to 1 become 2, and 2
     * becomes 3.
     */
    static int promotedWorth(int baseOrdinal, boolean enchanted) {
        if (!enchanted) {
            return baseOrdinal;
        }
        // Ordinals above 2 are never changed.
        if (baseOrdinal <= 1) {
            return 2;
        }
        if (baseOrdinal == 2) {
            return 3;
        }
        return baseOrdinal;
    }

    // --- formatting -----------------------------------------------------------------------

    /** Per-mille to a percentage with at most one decimal. */
    static String formatChance(int permille) {
        if (permille >= ALWAYS) {
            return "100%";
        }
        // Zero and negative values both read "<0.1%".
        if (permille <= 0) {
            return "<0.1%";
        }
        // Per-mille has one decimal of percent: 50 gives "5%", and 125 gives "12.5%".
        if (permille % 10 == 0) {
            return (permille / 10) + "%";
        }
        return (permille / 10) + "." + (permille % 10) + "%";
    }

    /**
     * A structure-wide probability; never shows 100% unless {@code certain}.
     */
    static String formatProbability(double chance, boolean certain) {
        if (certain) {
            return "100%";
        }
        // From 0.9995 the rounding would reach 1000 and read "100%". This branch keeps that
        // reading for certain results only.
        if (chance >= 0.9995) {
            return ">99.9%";
        }
        // Anything that would round to 0 per-mille reads "<0.1%".
        if (chance > 0 && chance < 0.001) {
            return "<0.1%";
        }
        return formatChance((int) Math.round(chance * ALWAYS));
    }

    /**
     * The chance label under a grid tile, or null for guaranteed drops.
     */
    static String formatGridChance(int permille) {
        if (permille >= ALWAYS) {
            return null;
        }
        // Grid labels use "<1%" for zero, unlike formatChance.
        if (permille <= 0) {
            return "<1%";
        }
        // From 10% up, whole percent only, capped at 99%.
        if (permille >= 100) {
            // Rounds half up: 125 gives "13%". Values from 995 to 999 would give 100, so the cap
            // keeps non-guaranteed drops off 100%.
            return Math.min(99, (permille + 5) / 10) + "%";
        }
        // Below 10%, one decimal is kept: 25 gives "2.5%".
        return formatChance(permille);
    }

    /** A tile's count chip: a fixed quantity above one, capped at 99; otherwise null. */
    static String formatGridCount(int minCount, int maxCount) {
        // Ranges and single items get no chip.
        if (minCount == maxCount && maxCount > 1) {
            return String.valueOf(Math.min(maxCount, 99));
        }
        return null;
    }

    /** An expected count with one decimal; tiny positive values read as "<0.1". */
    static String formatExpected(double expected) {
        // Values from 0.05 up round to "0.1" or more, so only smaller positive values need the
        // special text. Zero reads "0.0", and Locale.ROOT keeps the decimal point a dot.
        if (expected > 0 && expected < 0.05) {
            return "<0.1";
        }
        return String.format(Locale.ROOT, "%.1f", expected);
    }

    /**
     * The entry indices that fit on a card of {@code columns * rows} tiles, ascending. When not
     * everything fits, one tile is left for the "N more" tile, and up to {@code columns - 1} of the
     * rare entries are kept at the end.
     */
    static int[] cardSelection(int[] permilles, int columns, int rows) {
        int count = permilles.length;
        int capacity = columns * rows;
        // Nothing is hidden, so every index is returned in order.
        if (count <= capacity) {
            int[] all = new int[count];
            for (int i = 0; i < count; i++) {
                all[i] = i;
            }
            return all;
        }

        // One tile is kept for the "N more" tile.
        int shown = Math.max(0, capacity - 1);

        // Expects permilles in descending order, so the entries below UNCOMMON form a suffix.
        int firstRare = count;
        for (int i = 0; i < count; i++) {
            // Rare here means below the UNCOMMON threshold. If there is none, firstRare stays at
            // count.
            if (permilles[i] < LootTier.UNCOMMON.minPermille) {
                firstRare = i;
                break;
            }
        }
        // At most columns - 1 rare entries, no more than fit or exist. A single column reserves
        // none.
        int rare = columns <= 1 ? 0 : Math.min(Math.min(columns - 1, shown), count - firstRare);

        int[] visible = new int[shown];
        // Leading entries first, then the first rare entries in the remaining slots.
        int head = firstRare >= shown - rare ? shown - rare : shown;
        for (int i = 0; i < head; i++) {
            visible[i] = i;
        }
        for (int i = head; i < shown; i++) {
            visible[i] = firstRare + (i - head);
        }
        return visible;
    }
}
