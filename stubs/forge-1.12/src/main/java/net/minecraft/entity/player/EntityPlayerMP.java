// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayerMP: the server's player, with its server and connection.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {

	public final MinecraftServer field_71133_b;
	public NetHandlerPlayServer field_71135_a;

	public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile) {
		super(world, profile);
		field_71133_b = server;
	}

}
