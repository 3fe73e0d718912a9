// Stand-in for Minecraft 1.21.1's net.minecraft.client.player.LocalPlayer: the client's player.
package net.minecraft.client.player;

public abstract class LocalPlayer extends net.minecraft.world.entity.player.Player {
}
