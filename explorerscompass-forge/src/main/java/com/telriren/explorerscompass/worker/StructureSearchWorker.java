/*
 * Runs one incremental structure search for a compass stack as a world worker and reports the
 * outcome to the stack's item. start validates the stack and the configured maximum radius, then
 * queues the worker; each doWork call rechecks the player and stack, builds the search session on
 * first use, advances it four steps, and on completion records samples and radius before calling
 * succeed or fail. The finished flag ends the work and is set on success, failure, lost validity
 * or stop.
 */
package com.telriren.explorerscompass.worker;

import com.telriren.explorerscompass.ExplorersCompass;
import com.telriren.explorerscompass.config.ConfigHandler;
import com.telriren.explorerscompass.item.ExplorersCompassItem;
import com.telriren.explorerscompass.util.CompassState;
import com.telriren.explorerscompass.util.StructureUtils;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

public class StructureSearchWorker implements WorldWorkerManager.IWorker {

	protected final String managerId;
	protected final WorldServer world;
	protected final EntityPlayer player;
	protected final ItemStack stack;
	protected final BlockPos startPos;
	/**
	 * This list is mutated: a found position is appended to it, so the caller's list grows too.
	 */
	protected final List<BlockPos> prevPos;
	protected final ResourceLocation structureOrGroupId;
	protected final boolean isGroup;
	protected boolean finished;
	/**
	 * Stays 0 until the search completes, so a failure from start reports 0 samples and radius 0.
	 */
	protected int samples;
	protected int radius;
	protected StructureUtils.SearchSession session;

	public StructureSearchWorker(WorldServer world, EntityPlayer player, ItemStack stack, BlockPos startPos, List<BlockPos> prevPos, ResourceLocation structureOrGroupId, boolean isGroup, String managerId) {
		this.world = world;
		this.player = player;
		this.stack = stack;
		this.startPos = startPos;
		this.prevPos = prevPos;
		this.structureOrGroupId = structureOrGroupId;
		this.isGroup = isGroup;
		this.managerId = managerId;
	}

	public void start() {
		// An invalid stack or a non-positive maximum radius fails at once, without ever queueing
		// the worker.
		if (stack.func_190926_b() || stack.func_77973_b() != ExplorersCompass.explorersCompass || ConfigHandler.maxRadius <= 0) {
			fail();
			return;
		}
		WorldWorkerManager.addWorker(this);
	}

	@Override
	public boolean hasWork() {
		return !finished;
	}

	@Override
	public boolean doWork() {
		// When the player or stack is no longer valid the worker just finishes, without reporting
		// success or failure to the item.
		if (!canContinue()) {
			finished = true;
			return false;
		}
		if (session == null) {
			// Built on the first doWork call and reused afterwards, so the session keeps its
			// progress across calls.
			session = StructureUtils.createSearchSession(world, structureOrGroupId, startPos, prevPos);
		}
		// Advances only four steps per call, spreading the search over many calls until the
		// session reports completion.
		session.step(4);
		if (!session.isComplete()) {
			return false;
		}
		final BlockPos foundPos = session.getResult();
		// Counts earlier finds plus at least one sample: 3 previous positions and 0 samples tried
		// give 3 + 1 = 4.
		samples = prevPos.size() + Math.max(1, session.getSamplesTried());
		radius = session.getSearchedRadius();
		if (foundPos != null) {
			// On success the session's searched radius is replaced by the horizontal distance from
			// the start to the found X and Z.
			radius = StructureUtils.getHorizontalDistanceToLocation(startPos, foundPos.func_177958_n(), foundPos.func_177952_p());
			// Appended before succeed, so the list handed to the item already includes the new
			// position.
			prevPos.add(foundPos);
			succeed(foundPos);
		} else {
			fail();
		}
		return false;
	}

	protected boolean canContinue() {
		// Stops when already finished, when the player is null or has field_70128_L set, or when
		// the player's world field no longer points to this worker's world.
		if (finished || player == null || player.field_70128_L || player.field_70170_p != world) {
			return false;
		}
		if (!stack.func_190926_b() && stack.func_77973_b() == ExplorersCompass.explorersCompass) {
			final ExplorersCompassItem item = (ExplorersCompassItem) stack.func_77973_b();
			// The stack must still be in the searching state; any other state means the search was
			// abandoned.
			if (item.getCompassState(stack) != CompassState.SEARCHING) {
				return false;
			}
			return playerStillHasStack();
		}
		return false;
	}

	protected boolean playerStillHasStack() {
		// Uses identity, not equality, so only this exact stack object counts; an equal copy
		// elsewhere does not.
		if (player.func_184614_ca() == stack || player.func_184592_cb() == stack) {
			return true;
		}
		// Falls back to scanning the field_70462_a and field_184439_c lists of the player's
		// field_71071_by inventory for the same object.
		for (ItemStack stackInSlot : player.field_71071_by.field_70462_a) {
			if (stackInSlot == stack) {
				return true;
			}
		}
		for (ItemStack stackInSlot : player.field_71071_by.field_184439_c) {
			if (stackInSlot == stack) {
				return true;
			}
		}
		return false;
	}

	protected void succeed(BlockPos pos) {
		// The stack is rechecked because it may have changed since start; finished is set even
		// when no report is made.
		if (!stack.func_190926_b() && stack.func_77973_b() == ExplorersCompass.explorersCompass) {
			((ExplorersCompassItem) stack.func_77973_b()).succeed(stack, structureOrGroupId, isGroup, pos.func_177958_n(), pos.func_177952_p(), prevPos, samples, ConfigHandler.displayCoordinates);
		}
		finished = true;
	}

	protected void fail() {
		if (!stack.func_190926_b() && stack.func_77973_b() == ExplorersCompass.explorersCompass) {
			((ExplorersCompassItem) stack.func_77973_b()).fail(stack, structureOrGroupId, radius, samples);
		}
		finished = true;
	}

	/**
	 * Marks the worker as finished; it stops at its next check of that flag.
	 */
	public void stop() {
		finished = true;
	}

}
