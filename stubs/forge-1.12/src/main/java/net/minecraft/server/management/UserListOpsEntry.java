// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.UserListOpsEntry: an op with a permission level.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class UserListOpsEntry {

	final GameProfile profile;
	private final int field_152645_a;

	public UserListOpsEntry(GameProfile profile, int permissionLevel, boolean bypassesPlayerLimit) {
		this.profile = profile;
		this.field_152645_a = permissionLevel;
	}

	public int func_152644_a() {
		return field_152645_a;
	}

}
