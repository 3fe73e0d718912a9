// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.UserListOps: op entries keyed by profile id.
package net.minecraft.server.management;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class UserListOps {

	private final Map<UUID, UserListOpsEntry> field_152696_d = new HashMap<UUID, UserListOpsEntry>();

	/**
	 * Kept only in memory in this stub, whereas Minecraft's op list also writes the change to its
	 * file.
	 */
	public void func_152687_a(UserListOpsEntry entry) {
		field_152696_d.put(entry.profile.getId(), entry);
	}

	public UserListOpsEntry func_152683_b(GameProfile profile) {
		return field_152696_d.get(profile.getId());
	}

}
