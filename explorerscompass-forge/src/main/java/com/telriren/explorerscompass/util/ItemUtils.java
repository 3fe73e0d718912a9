/*
 * Stack helpers that test for the compass item and fetch a player's stack of a given item.
 */
package com.telriren.explorerscompass.util;

import com.telriren.explorerscompass.ExplorersCompass;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemUtils {

	public static boolean isCompass(ItemStack compass) {
		return !compass.func_190926_b() && compass.func_77973_b() == ExplorersCompass.explorersCompass;
	}
	
	public static ItemStack getHeldItem(EntityPlayer player, Item item) {
		// The main-hand field is checked before the off-hand field, so the main hand wins when
		// both match.
		if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == item) {
			return player.func_184614_ca();
		} else if (!player.func_184592_cb().func_190926_b() && player.func_184592_cb().func_77973_b() == item) {
			return player.func_184592_cb();
		}
		// Returns the shared empty stack rather than null, so callers can test emptiness instead
		// of null.
		return ItemStack.field_190927_a;
	}

}
