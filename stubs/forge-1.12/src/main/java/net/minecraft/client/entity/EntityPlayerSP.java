// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.EntityPlayerSP: the client's own player.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;

public class EntityPlayerSP extends EntityPlayer {

	public EntityPlayerSP(WorldClient world, GameProfile profile) {
		super(world, profile);
	}

}
