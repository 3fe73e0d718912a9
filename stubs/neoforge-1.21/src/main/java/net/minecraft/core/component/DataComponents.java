// Stand-in for Minecraft 1.21.1's net.minecraft.core.component.DataComponents: the item data components used here.
package net.minecraft.core.component;

import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.alchemy.PotionContents;

public class DataComponents {
    public static final DataComponentType<Rarity> RARITY = new DataComponentType<>() {};
    public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = new DataComponentType<>() {};
    public static final DataComponentType<PotionContents> POTION_CONTENTS = new DataComponentType<>() {};
}
