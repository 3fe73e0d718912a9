// Stand-in for Minecraft 1.12.2's net.minecraft.world.gen.ChunkGeneratorOverworld: structure starts are placed by
// name ("Village", "Stronghold", ...) through place(), and the query answers the nearest start of that name.
package net.minecraft.world.gen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ChunkGeneratorOverworld implements IChunkGenerator {

	private final Map<String, List<BlockPos>> structureStarts = new HashMap<String, List<BlockPos>>();

	public void place(String structureName, BlockPos pos) {
		if (!structureStarts.containsKey(structureName)) {
			structureStarts.put(structureName, new ArrayList<BlockPos>());
		}
		structureStarts.get(structureName).add(pos);
	}

	@Override
	public BlockPos func_180513_a(World world, String structureName, BlockPos position, boolean findUnexplored) {
		// The world and findUnexplored arguments are ignored, and the answer is the place()d start
		// with the least horizontal squared distance, the first placed on ties, where Minecraft
		// searches its structure generators instead.
		BlockPos nearest = null;
		long best = Long.MAX_VALUE;
		List<BlockPos> starts = structureStarts.get(structureName);
		for (BlockPos start : starts == null ? new ArrayList<BlockPos>() : starts) {
			long dx = start.func_177958_n() - position.func_177958_n();
			long dz = start.func_177952_p() - position.func_177952_p();
			if (dx * dx + dz * dz < best) {
				best = dx * dx + dz * dz;
				nearest = start;
			}
		}
		return nearest;
	}

}
