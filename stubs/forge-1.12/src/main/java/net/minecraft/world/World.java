// Stand-in for Minecraft 1.12.2's net.minecraft.world.World: its info, time and whether it is the client's copy.
package net.minecraft.world;

import net.minecraft.world.storage.WorldInfo;

public abstract class World {

	public final boolean field_72995_K;
	protected WorldInfo field_72986_A;

	protected World(WorldInfo info, boolean client) {
		field_72986_A = info;
		field_72995_K = client;
	}

	public WorldInfo func_72912_H() {
		return field_72986_A;
	}

	public long func_82737_E() {
		return field_72986_A.func_82573_f();
	}

}
