// Stand-in for Minecraft 1.21.1's net.minecraft.client.multiplayer.ClientLevel: the client's world.
package net.minecraft.client.multiplayer;

public abstract class ClientLevel extends net.minecraft.world.level.Level {
}
