// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.ByteBufUtils: UTF-8 strings behind a varint length.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils {

	/**
	 * Forge refuses strings needing over two length bytes; this stub writes any length.
	 */
	public static void writeUTF8String(ByteBuf to, String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		int length = bytes.length;
		while ((length & -128) != 0) {
			to.writeByte(length & 127 | 128);
			length >>>= 7;
		}
		to.writeByte(length);
		to.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf from) {
		int length = 0;
		for (int shift = 0, b = 128; (b & 128) != 0; shift += 7) {
			b = from.readByte();
			length |= (b & 127) << shift;
		}
		String string = from.toString(from.readerIndex(), length, StandardCharsets.UTF_8);
		from.readerIndex(from.readerIndex() + length);
		return string;
	}

}
