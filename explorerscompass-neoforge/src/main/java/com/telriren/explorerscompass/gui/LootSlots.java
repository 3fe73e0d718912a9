package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.util.LootTableNames;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Loot item-grid drawing: tiles, pills, key caps, hairlines, tier tallies, group headers and
 * panel chrome.
 *
 * <p>Each tile is a slot frame with the item in it, a count chip on the slot, and a chance label
 * below it for drops that are not guaranteed.
 */
@OnlyIn(Dist.CLIENT)
final class LootSlots {

    /** Size of a slot frame. */
    static final int SLOT = 18;
    /** The tile's column pitch. */
    static final int TILE_W = 24;
    /** Gutter each side of the slot within its tile. */
    static final int SLOT_INSET_X = (TILE_W - SLOT) / 2;
    /** A row with a chance label under the slots. */
    static final int ROW_LABELLED = SLOT + 11;
    /** A row without labels. */
    static final int ROW_PLAIN = SLOT + 3;
    /** Height of a tier group's header. */
    static final int GROUP_HEAD = 13;
    /** Space between tier groups. */
    static final int BAND_GAP = 1;

    /** Z offset for glyphs that must draw over item icons — count chips and tier marks. */
    static final float OVER_ITEMS = 200f;

    // --- geometry ---------------------------------------------------------------------------

    static final int PILL_HEIGHT = 11;
    static final int KEYCAP_HEIGHT = 11;

    // --- chrome -----------------------------------------------------------------------------

    static final int PANEL_TOP = 0xFC1A1F27;
    static final int PANEL_BOTTOM = 0xFC0E1116;
    static final int PANEL_BORDER = 0xC048505A;
    /** Corner radius of a slot. */
    static final float SLOT_RADIUS = 3f;

    /** The panel's edge bar colour. */
    static final int ACCENT_BAR = 0xFFFFC24B;
    static final int HAIRLINE = 0x30FFFFFF;

    /** The slot's resting fill. */
    static final int SLOT_FILL = 0x1AFFFFFF;
    /** The slot's rim, drawn on every tile. */
    static final int SLOT_RIM = 0x14FFFFFF;
    /** A rare slot's resting outline. */
    static final int RARE_OUTLINE = 0xC0D08CFF;
    /** A rare slot's resting fill. */
    static final int RARE_GLOW = 0x20D08CFF;

    static final int HOVER_FILL = 0x30FFFFFF;
    static final int HOVER_OUTLINE = 0xE6FFFFFF;

    /** Fill of the "N more" tile. */
    static final int MORE_FILL = 0xC00D1117;

    /** Background of a pill. */
    static final int PILL_BG = 0x22FFFFFF;

    // --- the segmented selector's parts --------------------------------------------------
    static final int SEG_TRACK = 0x14FFFFFF;
    /** The selected segment's fill. */
    static final int SEG_ON = HOVER_FILL;
    static final int SEG_HOVER = 0x24FFFFFF;

    // --- the overlay chip's parts ----------------------------------------------------------
    static final int CHIP_PICKED_ALPHA = 48;

    static final int CLOSE_BG = 0x1CFFFFFF;
    /** Alpha of a group header's rule. */
    static final int GROUP_RULE_ALPHA = 96;
    static final int TIP_TRACK = 0x2EFFFFFF;
    static final int TIP_RULE = 0x40FFFFFF;
    /** Fill of a key cap. */
    static final int KEYCAP_FILL = 0x3AFFFFFF;
    /** A key cap's drop shadow. */
    static final int KEYCAP_LIP = 0x70000000;
    /** Count chip colour: white, since it sits on item sprites of any colour. */
    static final int COUNT_COLOUR = 0xFFFFFFFF;

    /**
     * Cap on the hidden count printed on the "N more" tile.
     */
    private static final int MORE_MAX = 99;
    /** Width of the icon and gap before a tally count. */
    private static final int TALLY_ICON_STEP = 8;
    /** Gap between consecutive tally entries. */
    private static final int TALLY_GAP = 6;

    /** Left inset of a tier header label, clear of the icon. */
    private static final int HEADER_NAME_X = 12;
    /** Space between a tier header's text and its rule. */
    private static final int HEADER_RULE_GAP = 5;
    /** Space between the rule's end and the count pill. */
    private static final int HEADER_PILL_GAP = 4;

    private LootSlots() {}

    /**
     * Draws one item tile.
     *
     * @param tileX the tile's left edge; the slot sits inset within it
     * @param tileY the slot's top edge
     * @param hover whether to draw the hover fill and outline
     * @param mark  whether to draw the tier icon on the slot
     */
    static void drawTile(GuiGraphics guiGraphics, Font font, int tileX, int tileY, ItemStack stack,
            int labelPermille, int minCount, int maxCount, boolean hover, boolean mark) {
        // The tier, fill, outline and label colour all come from the label's per-mille.
        LootTier tier = LootTier.of(labelPermille);
        int slotX = tileX + SLOT_INSET_X;
        int slotY = tileY;
        boolean rare = tier == LootTier.RARE;
        // Hovering replaces both the rare glow and the rare outline.
        drawSlot(guiGraphics, slotX, slotY, rare && !hover ? RARE_GLOW : SLOT_FILL);
        if (hover) {
            UiShapes.roundRect(guiGraphics, slotX, slotY, SLOT, SLOT, SLOT_RADIUS, HOVER_FILL);
            UiShapes.roundRectStroke(guiGraphics, slotX, slotY, SLOT, SLOT,
                    SLOT_RADIUS, 1f, HOVER_OUTLINE);
        } else if (rare) {
            UiShapes.roundRectStroke(guiGraphics, slotX, slotY, SLOT, SLOT,
                    SLOT_RADIUS, 1f, RARE_OUTLINE);
        }

        // An empty stack shows a centred "?" instead of an item.
        if (stack.isEmpty()) {
            String unknown = "?";
            guiGraphics.drawString(font, unknown, slotX + SLOT / 2 - font.width(unknown) / 2,
                    slotY + 5, 0x8B949E, false);
        } else {
            // Inset by 1 so the item sits inside the 18-pixel frame.
            guiGraphics.renderItem(stack, slotX + 1, slotY + 1);
        }

        String count = LootMath.formatGridCount(minCount, maxCount);
        // Tier marks and count chips are raised above the item icon.
        if (mark || count != null) {
            // The push and pop keep the raised z to the chip and the mark only.
            guiGraphics.pose().pushPose();
            guiGraphics.pose().translate(0, 0, OVER_ITEMS);
            if (mark) {
                tier.drawIcon(guiGraphics, slotX - 1, slotY - 1, true);
            }
            if (count != null) {
                // Right-aligned to the slot edge, with its baseline near the slot bottom.
                guiGraphics.drawString(font, count, slotX + SLOT - font.width(count),
                        slotY + SLOT - 8, COUNT_COLOUR, true);
            }
            guiGraphics.pose().popPose();
        }

        // Chance label centred under the slot.
        String label = LootMath.formatGridChance(labelPermille);
        if (label != null) {
            // Only rare labels take the tier colour. All others use a fixed grey.
            int colour = tier == LootTier.RARE ? tier.colour : 0xB1BAC4;
            // The label is centred on the tile. Since the slot inset is symmetric, this is also
            // the slot's centre. At SLOT + 1 it fits within ROW_LABELLED.
            guiGraphics.drawString(font, label, tileX + TILE_W / 2 - font.width(label) / 2,
                    tileY + SLOT + 1, colour, false);
        }
    }

    /**
     * The trailing "N more items" tile: a slot frame without an item, showing the hidden count.
     */
    static void drawMoreTile(GuiGraphics guiGraphics, Font font, int tileX, int tileY, int hidden,
            boolean hover) {
        int slotX = tileX + SLOT_INSET_X;
        int slotY = tileY;
        drawSlot(guiGraphics, slotX, slotY, MORE_FILL);
        if (hover) {
            UiShapes.roundRectStroke(guiGraphics, slotX, slotY, SLOT, SLOT,
                    SLOT_RADIUS, 1f, HOVER_OUTLINE);
        }

        // The printed count is capped at MORE_MAX: 150 hidden reads as 99.
        String text = I18n.get("string.explorerscompass.lootMoreItems",
                String.valueOf(Math.min(hidden, MORE_MAX)));
        guiGraphics.drawString(font, text, slotX + SLOT / 2 - font.width(text) / 2,
                slotY + 5, 0xF0F6FC, false);
    }

    /** The pill's width for a label. */
    static int pillWidth(Font font, String label) {
        // 3 pixels of padding each side, matching the x + 3 text offset in drawPill.
        return font.width(label) + 6;
    }

    /**
     * A pill with {@code label} on it. Returns the width for right-anchored callers.
     */
    static int drawPill(GuiGraphics guiGraphics, Font font, int x, int y, String label) {
        int width = pillWidth(font, label);
        UiShapes.pill(guiGraphics, x, y, width, PILL_HEIGHT, PILL_BG);
        guiGraphics.drawString(font, label, x + 3, y + 2, 0xB1BAC4, false);
        return width;
    }

    /** The key cap's width for a key label. */
    static int keycapWidth(Font font, Component key) {
        // The text sits 3 pixels from the left, leaving 2 on the right.
        return font.width(key) + 5;
    }

    /**
     * A key cap with {@code key} in it, over a drop shadow. Returns the width for callers that lay
     * out the line piecewise.
     */
    static int drawKeycap(GuiGraphics guiGraphics, Font font, int x, int y, Component key) {
        int width = keycapWidth(font, key);
        // The lip is drawn 1 pixel lower and first, so the fill covers all but its bottom row,
        // which gives a pressed-key edge.
        UiShapes.roundRect(guiGraphics, x, y + 1, width, 10f,
                SLOT_RADIUS - 0.5f, KEYCAP_LIP);
        UiShapes.roundRect(guiGraphics, x, y, width, 10f,
                SLOT_RADIUS - 0.5f, KEYCAP_FILL);
        guiGraphics.drawString(font, key, x + 3, y + 1, 0xF0F6FC, false);
        return width;
    }

    /** Hairline in the default {@link #HAIRLINE} colour. */
    static void drawHairline(GuiGraphics guiGraphics, int left, int right, int y) {
        drawHairline(guiGraphics, left, right, y, HAIRLINE);
    }

    /**
     * A hairline in an explicit colour; nothing is drawn for an empty span.
     */
    static void drawHairline(GuiGraphics guiGraphics, int left, int right, int y, int colour) {
        // Also covers a reversed span, such as a header whose rule has no room.
        if (right <= left) {
            return;
        }
        UiShapes.hairline(guiGraphics, left, right, y, colour);
    }

    /** The width {@link #drawTally} would take. */
    static int tallyWidth(Font font, int[] countsByTier) {
        int width = 0;
        for (LootTier tier : LootTier.values()) {
            // A counts array shorter than the tier list treats the missing tiers as zero.
            int count = tier.ordinal() < countsByTier.length ? countsByTier[tier.ordinal()] : 0;
            if (count <= 0) {
                continue;
            }
            // Must match drawTally's spacing exactly: a gap only between entries, never before the
            // first.
            width += (width > 0 ? TALLY_GAP : 0) + TALLY_ICON_STEP + font.width(String.valueOf(count));
        }
        return width;
    }

    /**
     * A table's tier tally: each tier's icon and its count, only for tiers with entries. Returns
     * the right edge of what was drawn.
     */
    static int drawTally(GuiGraphics guiGraphics, Font font, int x, int y, int[] countsByTier) {
        int cursor = x;
        // Returns x unchanged when no tier has entries.
        int end = x;
        for (LootTier tier : LootTier.values()) {
            int count = tier.ordinal() < countsByTier.length ? countsByTier[tier.ordinal()] : 0;
            if (count <= 0) {
                continue;
            }
            tier.drawIcon(guiGraphics, cursor, y, true);
            cursor += TALLY_ICON_STEP;
            String text = String.valueOf(count);
            guiGraphics.drawString(font, text, cursor, y, tier.colour, false);
            end = cursor + font.width(text);
            cursor = end + TALLY_GAP;
        }
        return end;
    }

    /**
     * A tier's heading: icon and name, an optional hint, a tinted rule, and the entry count in a
     * pill.
     *
     * @param right the header's right edge, for the count pill
     */
    static void drawGroupHeader(GuiGraphics guiGraphics, Font font, int x, int y, int right,
            LootTier tier, int count, boolean hint) {
        int lineY = y + 1;
        tier.drawIcon(guiGraphics, x, lineY, false);
        Component name = tier.displayName();
        int nameX = x + HEADER_NAME_X;
        guiGraphics.drawString(font, name, nameX, lineY + 1, tier.colour, true);
        int textEnd = nameX + font.width(name);

        String countText = String.valueOf(count);
        // The pill is right-anchored so that its right edge sits at right.
        int pillX = right - pillWidth(font, countText);
        int ruleEnd = pillX - HEADER_PILL_GAP;
        // The hint is drawn only if it leaves room for the rule.
        if (hint) {
            Component range = tier.hint();
            int rangeX = textEnd + HEADER_RULE_GAP;
            int rangeEnd = rangeX + font.width(range);
            // The hint is skipped when it would leave less than a gap before the rule's end.
            if (rangeEnd + HEADER_RULE_GAP < ruleEnd) {
                guiGraphics.drawString(font, range, rangeX, lineY + 1, 0x8B949E, false);
                textEnd = rangeEnd;
            }
        }

        // This spans from after the text to just before the pill. When the text runs that far, no
        // rule is drawn.
        drawHairline(guiGraphics, textEnd + HEADER_RULE_GAP, ruleEnd, y + 5,
                tint(tier, GROUP_RULE_ALPHA));

        drawPill(guiGraphics, font, pillX, y, countText);
    }

    /** The tier colour at a given alpha. */
    static int tint(LootTier tier, int alpha) {
        // Replaces the tier colour's alpha. The alpha should be 0 to 255, and 96 gives 0x60.
        return (alpha << 24) | (tier.colour & 0xFFFFFF);
    }

    /**
     * A drop count as text: empty for at most one, otherwise the fixed count or the range.
     */
    static String formatCount(int minCount, int maxCount) {
        // Zero and one both give an empty string.
        if (maxCount <= 1) {
            return "";
        }
        if (minCount == maxCount) {
            return I18n.get("string.explorerscompass.lootCount", String.valueOf(maxCount));
        }
        return I18n.get("string.explorerscompass.lootCountRange", String.valueOf(minCount), String.valueOf(maxCount));
    }

    /**
     * The display name of a loot table: its translation if one exists, otherwise a prettified
     * path, or the raw id if it does not parse.
     */
    static Component displayName(String id) {
        ResourceLocation location = ResourceLocation.tryParse(id);
        // An id that does not parse as a resource location is shown unchanged.
        if (location == null) {
            return Component.literal(id);
        }
        String key = LootTableNames.translationKey(location);
        return I18n.exists(key) ? Component.translatable(key)
                : Component.literal(LootTableNames.prettyName(location.getPath()));
    }

    static void drawSlot(GuiGraphics guiGraphics, int x, int y, int fill) {
        UiShapes.roundRect(guiGraphics, x, y, SLOT, SLOT, SLOT_RADIUS, fill);
        UiShapes.roundRectStroke(guiGraphics, x, y, SLOT, SLOT, SLOT_RADIUS,
                UiShapes.stroke(), SLOT_RIM);
    }

    /**
     * Panel chrome: a drop shadow, then the sheet from {@link #drawSheet}.
     */
    static void drawPanel(GuiGraphics guiGraphics, int left, int top, int right, int bottom,
            float radius, int gutter) {
        int w = right - left;
        int h = bottom - top;
        // The shadow sits 1 pixel lower and is drawn first, so the sheet covers all but its lower
        // edge.
        UiShapes.shadow(guiGraphics, left, top + 1, w, h, radius, 6, 0x50000000);
        drawSheet(guiGraphics, left, top, right, bottom, radius, gutter);
    }

    /** Surface without the drop shadow: gradient fill, border, and an accent bar in the gutter. */
    static void drawSheet(GuiGraphics guiGraphics, int left, int top, int right, int bottom,
            float radius, int gutter) {
        int w = right - left;
        int h = bottom - top;
        UiShapes.roundRect(guiGraphics, left, top, w, h, radius, PANEL_TOP, PANEL_BOTTOM);
        UiShapes.roundRectStroke(guiGraphics, left, top, w, h, radius,
                UiShapes.stroke(), PANEL_BORDER);
        // A thin vertical accent bar centred in the gutter, inset from the corners.
        UiShapes.pill(guiGraphics, left + gutter / 2f - 0.25f, top + radius + 3f, 2.5f,
                Math.max(2.5f, h - 2f * radius - 6f), ACCENT_BAR);
    }
}
