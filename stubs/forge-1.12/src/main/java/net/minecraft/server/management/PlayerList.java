// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.PlayerList: the players online and the ops list.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {

	private final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();
	private final UserListOps field_72414_i = new UserListOps();

	public List<EntityPlayerMP> func_181057_v() {
		return field_72404_b;
	}

	public UserListOps func_152603_m() {
		return field_72414_i;
	}

}
