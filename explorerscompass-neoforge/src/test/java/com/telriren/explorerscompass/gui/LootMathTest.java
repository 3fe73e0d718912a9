/*
 * Pins the text LootMath formats from per-mille chances and expected counts, and the
 * structure-wide figures it derives from per-container chances and container counts. Also pins the
 * LootTier boundaries and which entries cardSelection keeps for a card of given columns and rows.
 */
package com.telriren.explorerscompass.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LootMathTest {

    @Test
    void chancesFormatToTheirTexts() {
        assertEquals("<0.1%", LootMath.formatChance(0));
        // formatChance divides per-mille by ten and keeps one decimal only when needed: 50 gives
        // 5%, 125 gives 12.5%, and 0 reads as below 0.1%.
        assertEquals("5%", LootMath.formatChance(50));
        assertEquals("12.5%", LootMath.formatChance(125));
        assertEquals("100%", LootMath.formatChance(1000));
        assertNull(LootMath.formatGridChance(1000));
        // The grid form has no label for a certain entry. It rounds 125 to a whole 13% yet keeps
        // 2.5% for 25, and shows 999 as 99% rather than 100%.
        assertEquals("<1%", LootMath.formatGridChance(0));
        assertEquals("2.5%", LootMath.formatGridChance(25));
        assertEquals("13%", LootMath.formatGridChance(125));
        assertEquals("99%", LootMath.formatGridChance(999));
        assertEquals("100%", LootMath.formatProbability(0.5, true));
        assertEquals(">99.9%", LootMath.formatProbability(0.9996, false));
        assertEquals("<0.1%", LootMath.formatProbability(0.0004, false));
        assertEquals("75%", LootMath.formatProbability(0.75, false));
        assertEquals("<0.1", LootMath.formatExpected(0.04));
        assertEquals("0.0", LootMath.formatExpected(0));
        assertEquals("1.3", LootMath.formatExpected(1.25));
        assertEquals("7", LootMath.formatGridCount(7, 7));
        assertNull(LootMath.formatGridCount(1, 3));
        assertNull(LootMath.formatGridCount(1, 1));
        assertEquals("", LootSlots.formatCount(1, 1));
    }

    @Test
    void structureFiguresCombineContainers() {
        // A 50% entry in each of two containers gives 1 − 0.5² = 0.75. A table used by no
        // container adds nothing, so 1000 per-mille with zero containers gives 0.
        assertEquals(0.75, LootMath.structureChance(new int[] {500}, new int[] {2}), 1e-9);
        assertEquals(1.0, LootMath.structureChance(new int[] {1000, 0}, new int[] {1, 0}), 1e-9);
        assertEquals(0.0, LootMath.structureChance(new int[] {1000}, new int[] {0}), 1e-9);
        assertTrue(LootMath.isCertain(new int[] {10, 1000}, new int[] {1, 1}));
        assertFalse(LootMath.isCertain(new int[] {1000}, new int[] {0}));
        assertEquals(1, LootMath.structurePermille(0, false));
        // Uncertain figures are held off the ends at 1 and 999 per-mille, while a certain one
        // gives 1000 whatever the probability.
        assertEquals(999, LootMath.structurePermille(1.0, false));
        assertEquals(1000, LootMath.structurePermille(0.2, true));
        // Expected containers: 0.25 × 4 + 0.5 × 1 = 1.5.
        assertEquals(1.5, LootMath.expected(new int[] {250, 500}, new int[] {4, 1}), 1e-9);
        assertEquals(2, LootMath.promotedWorth(0, true));
        assertEquals(3, LootMath.promotedWorth(2, true));
        assertEquals(3, LootMath.promotedWorth(3, true));
        assertEquals(1, LootMath.promotedWorth(1, false));
        assertEquals(LootTier.COMMON, LootTier.of(999));
        assertEquals(LootTier.RARE, LootTier.of(99));
    }

    @Test
    void cardsKeepTheLeadAndSomeRareEntries() {
        int[] permilles = {900, 800, 700, 600, 500, 400, 300, 50, 40, 30};
        // Nine slots for ten entries keep eight: the six leading entries, then the rare ones at 50
        // and 40, skipping 300 at index 6.
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 7, 8}, LootMath.cardSelection(permilles, 3, 3));
        // A single column keeps no room for rare entries.
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6}, LootMath.cardSelection(permilles, 1, 8));
        assertArrayEquals(new int[] {0, 1, 2}, LootMath.cardSelection(new int[] {500, 50, 40}, 2, 2));
        assertArrayEquals(new int[] {0, 1, 7}, LootMath.cardSelection(permilles, 2, 2));
    }
}
