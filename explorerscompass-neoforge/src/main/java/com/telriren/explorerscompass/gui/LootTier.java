package com.telriren.explorerscompass.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Loot chance tiers, with their colours, icons and translated names.
 */
@OnlyIn(Dist.CLIENT)
enum LootTier {

    /**
     * Tiers are listed from highest threshold down. of relies on this order.
     */
    GUARANTEED(1000, 0xFF8FCB81, "guaranteed"),
    COMMON(500, 0xFFBDC3CB, "common"),
    UNCOMMON(100, 0xFFFFC24B, "uncommon"),
    /**
     * A threshold of 0 catches everything below 100, including 0.
     */
    RARE(0, 0xFFD08CFF, "rare");

    /** Size of a full tier icon. */
    static final int ICON_SIZE = 9;
    /** Size of a small tier icon. */
    static final int SMALL_ICON_SIZE = 7;
    /** Alpha for dimmed icons. */
    static final float DIM_ALPHA = 0.35F;

    /** The least permille that earns this tier. */
    final int minPermille;
    /**
     * ARGB, with full alpha in the top byte.
     */
    final int colour;
    /**
     * Used in both the sprite paths and the translation keys.
     */
    final String key;
    /** Full-size and small icons for this tier. */
    final ResourceLocation sprite;
    final ResourceLocation smallSprite;

    LootTier(int minPermille, int colour, String key) {
        this.minPermille = minPermille;
        this.colour = colour;
        this.key = key;
        // For example, "rare" gives loot/tier_rare and loot/tier_rare_small in the
        // explorerscompass namespace.
        this.sprite = ResourceLocation.fromNamespaceAndPath("explorerscompass", "loot/tier_" + key);
        this.smallSprite = ResourceLocation.fromNamespaceAndPath("explorerscompass", "loot/tier_" + key + "_small");
    }

    /** The tier a permille figure belongs to. */
    static LootTier of(int permille) {
        // For example, 1000 is guaranteed, 999 common, 499 uncommon and 99 rare.
        if (permille >= GUARANTEED.minPermille) return GUARANTEED;
        if (permille >= COMMON.minPermille) return COMMON;
        if (permille >= UNCOMMON.minPermille) return UNCOMMON;
        return RARE;
    }

    void drawIcon(GuiGraphics graphics, int x, int y, boolean small) {
        drawIcon(graphics, x, y, small, 1.0F);
    }

    /** Same icon at an alpha. */
    void drawIcon(GuiGraphics graphics, int x, int y, boolean small, float alpha) {
        int size = small ? SMALL_ICON_SIZE : ICON_SIZE;
        // Blending must be on for the sprite's transparency and any alpha to show.
        RenderSystem.enableBlend();
        // The tint applies only when dimming and is reset afterwards, so later draws are not
        // faded.
        if (alpha < 1.0F) graphics.setColor(1, 1, 1, alpha);
        graphics.blitSprite(small ? smallSprite : sprite, x, y, size, size);
        if (alpha < 1.0F) graphics.setColor(1, 1, 1, 1);
        RenderSystem.disableBlend();
    }

    Component displayName() {
        // For example, COMMON gives string.explorerscompass.lootTier.common.
        return Component.translatable("string.explorerscompass.lootTier." + key);
    }

    Component hint() {
        return Component.translatable("string.explorerscompass.lootTierHint." + key);
    }

}
