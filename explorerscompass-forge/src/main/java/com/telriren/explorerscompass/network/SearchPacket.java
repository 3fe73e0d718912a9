/*
 * Client-to-server request to start a compass search, built by the screen from a structure id and
 * a block position. toBytes writes the id as a UTF-8 string and then x, y and z as ints, and
 * fromBytes has to read them back in that same order. On the server, the handler finds the
 * sender's held compass and the structure's required levels before starting the search on the
 * compass item.
 */
package com.telriren.explorerscompass.network;

import com.telriren.explorerscompass.ExplorersCompass;
import com.telriren.explorerscompass.util.ItemUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the search screen: the structure to search for and the position to search from.
 */
public class SearchPacket implements IMessage {

	private ResourceLocation structureId;
	private int x;
	private int y;
	private int z;

	/**
	 * The channel creates an empty instance through this constructor and then fills it with
	 * fromBytes.
	 */
	public SearchPacket() {
	}

	public SearchPacket(ResourceLocation structureId, BlockPos pos) {
		this.structureId = structureId;
		this.x = pos.func_177958_n();
		this.y = pos.func_177956_o();
		this.z = pos.func_177952_p();
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		structureId = new ResourceLocation(ByteBufUtils.readUTF8String(buf));
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, structureId.toString());
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
	}

	public static class Handler implements IMessageHandler<SearchPacket, IMessage> {

		@Override
		public IMessage onMessage(SearchPacket packet, MessageContext ctx) {
			final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			final ItemStack stack = ItemUtils.getHeldItem(player, ExplorersCompass.explorersCompass);
			final Integer levels = ExplorersCompass.xpLevelsForAllowedStructures.get(packet.structureId);
			// Ignored unless a compass is held and the structure is allowed at the player's level.
			if (!stack.func_190926_b() && levels != null && (player.field_71075_bZ.field_75098_d || player.field_71068_ca >= levels)) {
				ExplorersCompass.explorersCompass.searchForStructure((WorldServer) player.field_70170_p, player, packet.structureId, new BlockPos(packet.x, packet.y, packet.z), stack);
			}
			return null;
		}

	}

}
