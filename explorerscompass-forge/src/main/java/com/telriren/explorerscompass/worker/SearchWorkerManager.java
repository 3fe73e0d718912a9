/*
 * Holds the structure search worker for one manager, tagged with a random 8-character hex id.
 * createWorker replaces the list contents with one new worker, start queues it, and stop halts and
 * unregisters every worker in the list. start returns false when no worker has been created.
 */
package com.telriren.explorerscompass.worker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.apache.commons.lang3.RandomStringUtils;

public class SearchWorkerManager {

	private final String id;
	private final List<StructureSearchWorker> workers;

	public SearchWorkerManager() {
		// Eight characters drawn from the sixteen hex digits; every worker built by this manager
		// receives it.
		this.id = RandomStringUtils.random(8, "0123456789abcdef");
		this.workers = new ArrayList<>();
	}

	public void createWorker(WorldServer world, EntityPlayer player, ItemStack stack, ResourceLocation structureOrGroupId, boolean isGroup, BlockPos startPos, List<BlockPos> prevPos) {
		// Clearing first keeps the list at one worker at most, so start only ever needs index 0.
		workers.clear();
		workers.add(new StructureSearchWorker(world, player, stack, startPos, prevPos, structureOrGroupId, isGroup, id));
	}

	public boolean start() {
		if (!workers.isEmpty()) {
			workers.get(0).start();
			return true;
		}
		return false;
	}

	/**
	 * Halts the workers and removes them from the world worker manager
	 */
	public void stop() {
		for (StructureSearchWorker worker : workers) {
			worker.stop();
			WorldWorkerManager.removeWorker(worker);
		}
	}

	public void clear() {
		// Stopping before clearing ensures the removed workers are also unregistered from the
		// world worker manager.
		stop();
		workers.clear();
	}

}
