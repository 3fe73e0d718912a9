/*
 * Decides whether a player may teleport: canTeleport allows it when either cheatModeEnabled or
 * isOp returns true.
 */
package com.telriren.explorerscompass.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListOpsEntry;
import net.minecraft.world.WorldServer;

public class PlayerUtils {

	public static boolean canTeleport(MinecraftServer server, EntityPlayer player) {
		return (cheatModeEnabled(server, player) || isOp(player));
	}

	public static boolean cheatModeEnabled(MinecraftServer server, EntityPlayer player) {
		// A null server, or one whose func_71264_H is false, gives false before any world lookup.
		if (server == null || !server.func_71264_H()) {
			return false;
		}
		final WorldServer world = server.func_71218_a(player.field_71093_bK);
		// The world is looked up by the player's dimension field; a missing world counts as cheats
		// off.
		return world != null && world.func_72912_H().func_76086_u();
	}

	public static boolean isOp(EntityPlayer player) {
		// Only an EntityPlayerMP can pass; any other player type is never treated as an operator.
		if (player instanceof EntityPlayerMP) {
			final EntityPlayerMP playerMP = (EntityPlayerMP) player;
			final UserListOpsEntry opsEntry = playerMP.field_71133_b.func_184103_al().func_152603_m().func_152683_b(player.func_146103_bH());
			// Operator status is just whether the server's lookup of the player's profile returns
			// an entry.
			return opsEntry != null;
		} else {
			return false;
		}
	}

}
