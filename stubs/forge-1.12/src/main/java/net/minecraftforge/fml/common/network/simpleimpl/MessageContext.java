// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.simpleimpl.MessageContext: where a message arrived.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {

	private final NetHandlerPlayServer netHandler;

	/**
	 * Unlike Forge, the side argument is not kept.
	 */
	public MessageContext(NetHandlerPlayServer netHandler, Side side) {
		this.netHandler = netHandler;
	}

	public NetHandlerPlayServer getServerHandler() {
		return netHandler;
	}

}
