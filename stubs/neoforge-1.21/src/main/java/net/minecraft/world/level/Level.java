// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.Level: a world (none is loaded in the stand-in).
package net.minecraft.world.level;

public abstract class Level {
}
