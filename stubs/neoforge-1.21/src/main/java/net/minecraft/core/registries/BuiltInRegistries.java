// Stand-in for Minecraft 1.21.1's net.minecraft.core.registries.BuiltInRegistries: the game's registries used here.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new MappedRegistry<>();
    public static final Registry<Potion> POTION = new MappedRegistry<>();
}
