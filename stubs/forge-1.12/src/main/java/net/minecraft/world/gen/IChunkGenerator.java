// Stand-in for Minecraft 1.12.2's net.minecraft.world.gen.IChunkGenerator: the structure query.
package net.minecraft.world.gen;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IChunkGenerator {

	@Nullable
	BlockPos func_180513_a(World world, String structureName, BlockPos position, boolean findUnexplored);

}
