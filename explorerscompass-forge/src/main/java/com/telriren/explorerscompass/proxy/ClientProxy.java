/*
 * Client-side proxy whose preInit registers two new client handler instances on the Forge event
 * bus, on top of the base proxy's empty hooks.
 */
package com.telriren.explorerscompass.proxy;

import com.telriren.explorerscompass.client.ExplorersCompassClient;
import com.telriren.explorerscompass.client.ExplorersCompassOverlay;

import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends CommonProxy {

	@Override
	public void preInit() {
		MinecraftForge.EVENT_BUS.register(new ExplorersCompassClient());
		MinecraftForge.EVENT_BUS.register(new ExplorersCompassOverlay());
	}

}
