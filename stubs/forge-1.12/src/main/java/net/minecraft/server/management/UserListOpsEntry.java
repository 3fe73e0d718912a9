// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.UserListOpsEntry: an op with a permission level.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class UserListOpsEntry {

	final GameProfile profile;

	public UserListOpsEntry(GameProfile profile, int permissionLevel, boolean bypassesPlayerLimit) {
		this.profile = profile;
	}

}
