/*
 * Compass item that opens the search screen when used on the client, and runs searches on the
 * server, recording their outcome in the stack's NBT tag. searchForStructure marks the tag as
 * searching and hands the work to a SearchWorkerManager, which is cleared before each new worker.
 * That manager is held by this one item instance, so every player's search goes through it.
 * succeed and fail write results back under the keys that getCompassState and getStructureId read.
 */
package com.telriren.explorerscompass.item;

import com.telriren.explorerscompass.client.ExplorersCompassAngle;
import com.telriren.explorerscompass.gui.ExplorersCompassScreen;
import com.telriren.explorerscompass.util.CompassState;
import com.telriren.explorerscompass.worker.SearchWorkerManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class ExplorersCompassItem extends Item {

	private final SearchWorkerManager workerManager = new SearchWorkerManager();

	public ExplorersCompassItem() {
		func_77625_d(1);
		func_185043_a(new ResourceLocation("angle"), new ExplorersCompassAngle());
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		if (world.field_72995_K) {
			Minecraft.func_71410_x().func_147108_a(new ExplorersCompassScreen(player, player.func_184586_b(hand)));
		}
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
	}

	/**
	 * Starts a search from pos, replacing any running one. Searching the structure last searched for again skips the
	 * positions it has already found.
	 */
	public void searchForStructure(WorldServer world, EntityPlayer player, ResourceLocation structureId, BlockPos pos, ItemStack stack) {
		final List<BlockPos> prevPos = new ArrayList<BlockPos>();
		// Earlier finds are reused only for a repeat of the same id; a non-null stored id also
		// means the tag exists here.
		if (structureId.equals(getStructureId(stack))) {
			final int[] found = stack.func_77978_p().func_74759_k("PrevPos");
			// PrevPos holds flattened x, y, z triples; {10, 64, -3, 40, 70, 5} gives two
			// positions, and a trailing partial triple is ignored.
			for (int i = 0; i + 2 < found.length; i += 3) {
				prevPos.add(new BlockPos(found[i], found[i + 1], found[i + 2]));
			}
		}
		final NBTTagCompound tag = getTag(stack);
		tag.func_74768_a("State", CompassState.SEARCHING.ordinal());
		tag.func_74778_a("StructureId", structureId.toString());
		// Reset to 0 because the new search has covered no ground yet; fail stores the real
		// radius.
		tag.func_74768_a("SearchRadius", 0);
		workerManager.clear();
		workerManager.createWorker(world, player, stack, structureId, false, pos, prevPos);
		workerManager.start();
	}

	public void succeed(ItemStack stack, ResourceLocation structureId, boolean isGroup, int x, int z, List<BlockPos> prevPos, int samples, boolean displayCoordinates) {
		final NBTTagCompound tag = getTag(stack);
		tag.func_74768_a("State", CompassState.FOUND.ordinal());
		tag.func_74778_a("StructureId", structureId.toString());
		tag.func_74768_a("FoundX", x);
		tag.func_74768_a("FoundZ", z);
		// Written in the layout searchForStructure reads back. It replaces the stored list, so
		// earlier finds stay skipped only if prevPos includes them.
		final int[] found = new int[prevPos.size() * 3];
		for (int i = 0; i < prevPos.size(); i++) {
			found[i * 3] = prevPos.get(i).func_177958_n();
			found[i * 3 + 1] = prevPos.get(i).func_177956_o();
			found[i * 3 + 2] = prevPos.get(i).func_177952_p();
		}
		tag.func_74783_a("PrevPos", found);
		tag.func_74768_a("Samples", samples);
		tag.func_74757_a("DisplayCoords", displayCoordinates);
	}

	/**
	 * FoundX, FoundZ and PrevPos from an earlier success are left in the tag.
	 */
	public void fail(ItemStack stack, ResourceLocation structureId, int radius, int samples) {
		final NBTTagCompound tag = getTag(stack);
		tag.func_74768_a("State", CompassState.NOT_FOUND.ordinal());
		tag.func_74778_a("StructureId", structureId.toString());
		tag.func_74768_a("SearchRadius", radius);
		tag.func_74768_a("Samples", samples);
	}

	/**
	 * Null for a compass that has never searched.
	 */
	public CompassState getCompassState(ItemStack stack) {
		// A tag without State reads as 0, which is INACTIVE, and out-of-range numbers also map to
		// INACTIVE through fromID.
		return stack.func_77942_o() ? CompassState.fromID(stack.func_77978_p().func_74762_e("State")) : null;
	}

	public ResourceLocation getStructureId(ItemStack stack) {
		return stack.func_77942_o() && stack.func_77978_p().func_74764_b("StructureId") ? new ResourceLocation(stack.func_77978_p().func_74779_i("StructureId")) : null;
	}

	/**
	 * Attaches an empty tag on first write, so the writers never get a null tag.
	 */
	private NBTTagCompound getTag(ItemStack stack) {
		if (!stack.func_77942_o()) {
			stack.func_77982_d(new NBTTagCompound());
		}
		return stack.func_77978_p();
	}

}
