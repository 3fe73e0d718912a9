package com.telriren.explorerscompass.util;

import com.telriren.explorerscompass.config.ConfigHandler;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.apache.commons.lang3.StringUtils;

public class StructureUtils {

	/**
	 * "minecraft:end_city" gives "End City".
	 */
	public static String getStructureName(ResourceLocation structureId) {
		if (structureId == null) {
			return "";
		}
		String name = "";
		for (String word : structureId.func_110623_a().split("_")) {
			name += (name.isEmpty() ? "" : " ") + StringUtils.capitalize(word);
		}
		return name;
	}

	public static int getHorizontalDistanceToLocation(EntityPlayer player, int x, int z) {
		return getHorizontalDistanceToLocation(new BlockPos(player), x, z);
	}

	public static int getHorizontalDistanceToLocation(BlockPos startPos, int x, int z) {
		final double dx = x - startPos.func_177958_n();
		final double dz = z - startPos.func_177952_p();
		return (int) Math.round(Math.sqrt(dx * dx + dz * dz));
	}

	public static SearchSession createSearchSession(WorldServer world, ResourceLocation structureId, BlockPos startPos, List<BlockPos> prevPos) {
		// The chunk generator knows structures by their joined names: "minecraft:end_city" is "EndCity".
		return new SearchSession(world, getStructureName(structureId).replace(" ", ""), startPos, prevPos);
	}

	/**
	 * Asks the chunk generator about one square ring of chunks around the start per step, from the start's own chunk
	 * outwards, until a ring holds a structure start not in prevPos (the nearest of that ring wins) or the ring would
	 * pass ConfigHandler.maxRadius blocks.
	 */
	public static class SearchSession {

		private final WorldServer world;
		private final String structureName;
		private final BlockPos startPos;
		private final List<BlockPos> prevPos;
		private int ring;
		private int searchedRadius;
		private int samplesTried;
		private boolean complete;
		private BlockPos result;

		private SearchSession(WorldServer world, String structureName, BlockPos startPos, List<BlockPos> prevPos) {
			this.world = world;
			this.structureName = structureName;
			this.startPos = startPos;
			this.prevPos = prevPos;
		}

		public void step(int rings) {
			for (int i = 0; i < rings && !complete; i++) {
				if (ring * 16 > ConfigHandler.maxRadius) {
					complete = true;
					return;
				}
				final int startX = startPos.func_177958_n() >> 4;
				final int startZ = startPos.func_177952_p() >> 4;
				for (int chunkX = startX - ring; chunkX <= startX + ring; chunkX++) {
					for (int chunkZ = startZ - ring; chunkZ <= startZ + ring; chunkZ++) {
						// Only the ring's edge: the chunks inside it were asked in earlier steps.
						if (Math.abs(chunkX - startX) == ring || Math.abs(chunkZ - startZ) == ring) {
							samplesTried++;
							final BlockPos pos = world.func_72863_F().func_180513_a(world, structureName, new BlockPos((chunkX << 4) + 8, 64, (chunkZ << 4) + 8), false);
							if (pos != null && pos.func_177958_n() >> 4 == chunkX && pos.func_177952_p() >> 4 == chunkZ && !prevPos.contains(pos) && (result == null || getHorizontalDistanceToLocation(startPos, pos.func_177958_n(), pos.func_177952_p()) < getHorizontalDistanceToLocation(startPos, result.func_177958_n(), result.func_177952_p()))) {
								result = pos;
							}
						}
					}
				}
				searchedRadius = ring * 16;
				complete = result != null;
				ring++;
			}
		}

		public boolean isComplete() {
			return complete;
		}

		public BlockPos getResult() {
			return result;
		}

		public int getSamplesTried() {
			return samplesTried;
		}

		/**
		 * Blocks from the start's chunk to the last ring asked.
		 */
		public int getSearchedRadius() {
			return searchedRadius;
		}

	}

}
