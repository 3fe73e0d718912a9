// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.ModelLoader: binds item metadata to a model, which must
// exist as assets/<domain>/models/item/<path>.json.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {

	public static final Map<String, ModelResourceLocation> customModels = new LinkedHashMap<String, ModelResourceLocation>();

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
		String json = "assets/" + model.func_110624_b() + "/models/item/" + model.func_110623_a() + ".json";
		// Throws at once when the JSON is absent, whereas Forge just stores the binding and logs
		// missing models later.
		if (ModelLoader.class.getClassLoader().getResource(json) == null) {
			throw new IllegalStateException("Exception loading model for variant " + model + ": " + json + " not found");
		}
		customModels.put(item.getRegistryName() + ":" + metadata, model);
	}

}
