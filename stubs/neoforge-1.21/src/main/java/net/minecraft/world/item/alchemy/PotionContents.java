// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.alchemy.PotionContents: the potion a stack holds.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

public record PotionContents(Holder<Potion> potion) {
}
