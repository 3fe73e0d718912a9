// Stand-in for Minecraft 1.12.2's net.minecraft.server.integrated.IntegratedServer: the single-player server.
package net.minecraft.server.integrated;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {

	@Override
	public boolean func_71264_H() {
		return true;
	}

}
