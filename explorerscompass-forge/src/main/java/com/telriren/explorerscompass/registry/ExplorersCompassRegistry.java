/*
 * Static Forge event subscribers that create and register the compass item and, on the client
 * only, bind its inventory model. registerModels reads the static item field that registerItems
 * assigns, so it relies on item registration having run first.
 */
package com.telriren.explorerscompass.registry;

import com.telriren.explorerscompass.ExplorersCompass;
import com.telriren.explorerscompass.item.ExplorersCompassItem;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = ExplorersCompass.MODID)
public class ExplorersCompassRegistry {

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		ExplorersCompass.explorersCompass = new ExplorersCompassItem();
		// The registry name takes the mod id as its namespace; the model binding below reuses this
		// name, so changing it also changes which model is looked up.
		ExplorersCompass.explorersCompass.setRegistryName(new ResourceLocation(ExplorersCompass.MODID, "wheresthatstructure"));
		ExplorersCompass.explorersCompass.func_77655_b("wheresthatstructure.wheresthatstructure");
		event.getRegistry().register(ExplorersCompass.explorersCompass);
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public static void registerModels(ModelRegistryEvent event) {
		// Maps metadata 0 of the item to the model at its registry name with the inventory
		// variant.
		ModelLoader.setCustomModelResourceLocation(ExplorersCompass.explorersCompass, 0, new ModelResourceLocation(ExplorersCompass.explorersCompass.getRegistryName(), "inventory"));
	}

}
