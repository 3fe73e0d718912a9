// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.alchemy.Potion: a potion type.
package net.minecraft.world.item.alchemy;

public class Potion {
}
