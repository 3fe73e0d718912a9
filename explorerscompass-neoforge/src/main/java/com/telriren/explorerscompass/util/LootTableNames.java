package com.telriren.explorerscompass.util;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

/** Names for loot tables: a translation key per table id, and a readable fallback from its path. */
public final class LootTableNames {

    private LootTableNames() {}

    /** For example, minecraft:chests/simple_dungeon gives string.explorerscompass.lootTable.minecraft.chests.simple_dungeon. */
    public static String translationKey(ResourceLocation id) {
        return "string.explorerscompass.lootTable." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    /** The last path segment in title case: chests/abandoned_mineshaft gives Abandoned Mineshaft. */
    public static String prettyName(String path) {
        StringBuilder name = new StringBuilder();
        for (String word : path.substring(path.lastIndexOf('/') + 1).split("_")) {
            if (!word.isEmpty()) {
                name.append(name.isEmpty() ? "" : " ").append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
            }
        }
        return name.toString();
    }
}
