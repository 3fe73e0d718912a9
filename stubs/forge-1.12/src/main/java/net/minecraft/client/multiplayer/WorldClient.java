// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.WorldClient: the client's copy of the world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;

public class WorldClient extends World {

	public WorldClient(WorldInfo info) {
		super(info, true);
	}

}
