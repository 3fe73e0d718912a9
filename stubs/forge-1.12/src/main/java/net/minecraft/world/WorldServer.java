// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldServer: the server's world, with its chunk provider.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World {

	private final ChunkProviderServer chunkProvider;

	/**
	 * The server argument is dropped here, whereas Minecraft's WorldServer keeps it.
	 */
	public WorldServer(MinecraftServer server, WorldInfo info, IChunkGenerator generator) {
		super(info, false);
		chunkProvider = new ChunkProviderServer(this, generator);
	}

	public ChunkProviderServer func_72863_F() {
		return chunkProvider;
	}

}
