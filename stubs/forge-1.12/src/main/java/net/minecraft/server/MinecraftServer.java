// Stand-in for Minecraft 1.12.2's net.minecraft.server.MinecraftServer: its worlds by dimension and its player list.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;

public abstract class MinecraftServer {

	public final Map<Integer, WorldServer> worlds = new HashMap<Integer, WorldServer>();
	private final PlayerList field_71318_t = new PlayerList();

	public abstract boolean func_71264_H();

	public WorldServer func_71218_a(int dimension) {
		return worlds.get(dimension);
	}

	public PlayerList func_184103_al() {
		return field_71318_t;
	}

}
