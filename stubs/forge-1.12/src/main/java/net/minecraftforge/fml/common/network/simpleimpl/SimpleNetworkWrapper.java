// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper: sendToServer writes
// the discriminator and toBytes into a netty buffer; the integrated server's end reads it back through fromBytes into
// a new message and hands it to the handler registered for the server side, with the sender's connection.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {

	private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	private final Map<Integer, Object[]> serverHandlers = new HashMap<Integer, Object[]>();

	public SimpleNetworkWrapper(String channelName) {
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		discriminators.put(requestMessageType, discriminator);
		try {
			if (side == Side.SERVER) {
				serverHandlers.put(discriminator, new Object[] {requestMessageType, messageHandler.newInstance()});
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public void sendToServer(IMessage message) {
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminators.get(message.getClass()));
		message.toBytes(buf);
		Minecraft mc = Minecraft.func_71410_x();
		for (EntityPlayerMP player : mc.func_71401_C().func_184103_al().func_181057_v()) {
			if (player.func_146103_bH().getId().equals(mc.field_71439_g.func_146103_bH().getId())) {
				try {
					Object[] handler = serverHandlers.get((int) buf.readByte());
					IMessage received = (IMessage) ((Class<?>) handler[0]).newInstance();
					received.fromBytes(buf);
					((IMessageHandler<IMessage, ?>) handler[1]).onMessage(received, new MessageContext(player.field_71135_a, Side.SERVER));
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

}
