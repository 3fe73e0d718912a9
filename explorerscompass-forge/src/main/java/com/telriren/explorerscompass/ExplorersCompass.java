/*
 * Mod entry point holding the state other classes share: the network channel, the single compass
 * item and two maps built from config. Pre-init loads the config first, which fills both maps,
 * then opens a channel named after MODID, registers the search message as server-bound and runs
 * the proxy; init only forwards to the proxy.
 */
package com.telriren.explorerscompass;

import com.telriren.explorerscompass.config.ConfigHandler;
import com.telriren.explorerscompass.item.ExplorersCompassItem;
import com.telriren.explorerscompass.network.SearchPacket;
import com.telriren.explorerscompass.proxy.CommonProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventHandler;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = ExplorersCompass.MODID)
public class ExplorersCompass {

	/**
	 * The screen's translation keys spell this same value out literally, so they don't follow a
	 * change here.
	 */
	public static final String MODID = "wheresthatstructure";

	@SidedProxy(clientSide = "com.telriren.explorerscompass.proxy.ClientProxy", serverSide = "com.telriren.explorerscompass.proxy.CommonProxy")
	public static CommonProxy proxy;

	public static SimpleNetworkWrapper network;
	public static ExplorersCompassItem explorersCompass;
	/**
	 * The allowed structures, in config order, with the XP levels each needs (0 for none).
	 */
	public static final Map<ResourceLocation, Integer> xpLevelsForAllowedStructures = new LinkedHashMap<ResourceLocation, Integer>();
	/**
	 * Only structures whose config line has a third word get an entry; a missing key means the
	 * structure has no group.
	 */
	public static final Map<ResourceLocation, ResourceLocation> structureIdsToGroupIds = new HashMap<ResourceLocation, ResourceLocation>();

	@EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		ConfigHandler.load(event.getSuggestedConfigurationFile());
		network = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
		// Discriminator 0 and Side.SERVER: SearchPacket is only ever received and handled on the
		// server.
		network.registerMessage(SearchPacket.Handler.class, SearchPacket.class, 0, Side.SERVER);
		proxy.preInit();
	}

	@EventHandler
	public void init(FMLInitializationEvent event) {
		proxy.init();
	}

}
