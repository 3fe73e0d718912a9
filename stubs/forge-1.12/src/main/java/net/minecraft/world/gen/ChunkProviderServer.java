// Stand-in for Minecraft 1.12.2's net.minecraft.world.gen.ChunkProviderServer: hands structure queries to its generator.
package net.minecraft.world.gen;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class ChunkProviderServer {

	public final IChunkGenerator field_186029_c;
	public final WorldServer field_73251_h;

	public ChunkProviderServer(WorldServer world, IChunkGenerator generator) {
		field_73251_h = world;
		field_186029_c = generator;
	}

	@Nullable
	public BlockPos func_180513_a(World world, String structureName, BlockPos position, boolean findUnexplored) {
		return field_186029_c.func_180513_a(world, structureName, position, findUnexplored);
	}

}
