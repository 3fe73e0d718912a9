// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.player.Player: a player (none is in the stand-in).
package net.minecraft.world.entity.player;

public abstract class Player {
}
