/*
 * Tests the structure search below the screens: a StructureUtils.SearchSession stepped by hand,
 * and SearchWorkerManager workers that write their result into the compass tag. search runs a
 * session from START one step at a time until it is complete. searching tags the held compass as
 * SEARCHING and gives a manager one worker for it, so a test only has to start the worker and
 * tick.
 */
package com.telriren.explorerscompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telriren.explorerscompass.config.ConfigHandler;
import com.telriren.explorerscompass.util.CompassState;
import com.telriren.explorerscompass.util.StructureUtils;
import com.telriren.explorerscompass.worker.SearchWorkerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class SearchRulesTest extends GameTest {

	static final ResourceLocation VILLAGE = new ResourceLocation("minecraft:village");
	static final BlockPos START = new BlockPos(8, 64, 8);

	static StructureUtils.SearchSession search(List<BlockPos> prevPos) {
		StructureUtils.SearchSession session = StructureUtils.createSearchSession(Main.world, VILLAGE, START, prevPos);
		while (!session.isComplete()) {
			session.step(1);
		}
		return session;
	}

	@Test
	void sessionGoesOutRingByRingTakingTheNearestOfARingAndSkippingPrevPos() throws Exception {
		run("place minecraft:village 60 -20", "place minecraft:village 50 40", "place minecraft:village 40 8", "place minecraft:village 200 8");
		StructureUtils.SearchSession session = StructureUtils.createSearchSession(Main.world, VILLAGE, START, new ArrayList<BlockPos>());
		// Two steps cover the centre and the first ring; the nearest village, 32 blocks out on x,
		// is reached only on the third step.
		session.step(2);
		assertFalse(session.isComplete());
		session.step(1);
		assertEquals(new BlockPos(40, 64, 8), session.getResult());
		// The third step reaches 32 blocks, so rings are 16 blocks apart: 0, 16, 32.
		assertEquals(32, session.getSearchedRadius());
		// Samples count the whole square so far: 1, then 3 × 3, then 5 × 5 = 25.
		assertEquals(25, session.getSamplesTried());
		// Ring 3 holds two: the one nearer the start comes first.
		List<BlockPos> prevPos = new ArrayList<BlockPos>(Arrays.asList(new BlockPos(40, 64, 8)));
		for (BlockPos next : new BlockPos[] {new BlockPos(50, 64, 40), new BlockPos(60, 64, -20), new BlockPos(200, 64, 8)}) {
			assertEquals(next, search(prevPos).getResult());
			// prevPos grows with each find, so every later search skips all the earlier finds, not
			// only the last one.
			prevPos.add(next);
		}
	}

	@Test
	void sessionStopsAtMaxRadius() throws Exception {
		run("place minecraft:village 200 8");
		ConfigHandler.maxRadius = 100;
		StructureUtils.SearchSession session = search(new ArrayList<BlockPos>());
		assertNull(session.getResult());
		// 96 is the last 16-block ring within a radius of 100, since the next ring, at 112, would
		// pass it.
		assertEquals(96, session.getSearchedRadius());
		// Rings 0 to 6 make a 13 × 13 square of samples.
		assertEquals(13 * 13, session.getSamplesTried());
		// 192 equals 200 − 8, the village's distance on x from START, so that ring is allowed and
		// the search finds it.
		ConfigHandler.maxRadius = 192;
		assertEquals(new BlockPos(200, 64, 8), search(new ArrayList<BlockPos>()).getResult());
	}

	@Test
	void workerRecordsSamplesAndAppendsTheFind() throws Exception {
		run("place minecraft:village 40 8", "place minecraft:village 60 8");
		List<BlockPos> prevPos = new ArrayList<BlockPos>(Arrays.asList(new BlockPos(40, 64, 8)));
		SearchWorkerManager manager = searching(prevPos);
		assertTrue(manager.start());
		run("tick 1");
		assertEquals(CompassState.FOUND, state());
		assertEquals(60, tag().func_74762_e("FoundX"));
		assertEquals(1 + 7 * 7, tag().func_74762_e("Samples"));
		// The worker appends its find to the very list it was given, so the caller's prevPos now
		// holds both villages in order.
		assertEquals(Arrays.asList(new BlockPos(40, 64, 8), new BlockPos(60, 64, 8)), prevPos);
	}

	@Test
	void workerStopsWithoutRecording() throws Exception {
		run("place minecraft:village 40 8");
		// Stopped by its manager, or by the player dropping the stack, dying or leaving the world.
		SearchWorkerManager manager = searching(new ArrayList<BlockPos>());
		manager.start();
		// clear drops the worker before any tick, so the compass state stays SEARCHING.
		manager.clear();
		run("tick 3");
		assertEquals(CompassState.SEARCHING, state());
		searching(new ArrayList<BlockPos>()).start();
		ItemStack stack = compass();
		// Slot 0 is emptied for three ticks; putting the stack back afterwards does not revive the
		// stopped worker.
		Main.player.field_71071_by.field_70462_a.set(0, ItemStack.field_190927_a);
		run("tick 3");
		Main.player.field_71071_by.field_70462_a.set(0, stack);
		run("tick 3");
		assertEquals(CompassState.SEARCHING, state());
		searching(new ArrayList<BlockPos>()).start();
		// field_70128_L set for three ticks stops the worker too, and clearing it afterwards does
		// not resume the search.
		Main.serverPlayer.field_70128_L = true;
		run("tick 3");
		Main.serverPlayer.field_70128_L = false;
		run("tick 3");
		assertEquals(CompassState.SEARCHING, state());
	}

	@Test
	void workerFailsWithoutARadiusOrACompass() throws Exception {
		ConfigHandler.maxRadius = 0;
		searching(new ArrayList<BlockPos>()).start();
		// With a zero radius, start ends the search at once as NOT_FOUND with radius 0, before any
		// tick.
		assertEquals(CompassState.NOT_FOUND, state());
		assertEquals(0, tag().func_74762_e("SearchRadius"));
		// A manager with no workers has nothing to start and returns false.
		assertFalse(new SearchWorkerManager().start());
	}

	// A manager with one worker for the held compass, which is marked as searching.
	static SearchWorkerManager searching(List<BlockPos> prevPos) {
		NBTTagCompound tag = new NBTTagCompound();
		// The state is stored as the enum's ordinal, so reordering CompassState would change what
		// existing tags mean.
		tag.func_74768_a("State", CompassState.SEARCHING.ordinal());
		compass().func_77982_d(tag);
		SearchWorkerManager manager = new SearchWorkerManager();
		// The worker targets the stack that compass() returns and starts at START, not at the
		// player's position.
		manager.createWorker(Main.world, Main.serverPlayer, compass(), VILLAGE, false, START, prevPos);
		return manager;
	}

}
