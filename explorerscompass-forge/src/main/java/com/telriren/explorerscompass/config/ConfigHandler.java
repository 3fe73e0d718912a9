/*
 * Reads the mod's Forge configuration file into static fields and into the two structure maps on
 * ExplorersCompass. It saves the file only when the Configuration reports a change, such as
 * defaults that were just added. It has to run before anything reads these values, and a second
 * call rebuilds both maps from scratch.
 */
package com.telriren.explorerscompass.config;

import com.telriren.explorerscompass.ExplorersCompass;
import com.telriren.explorerscompass.client.OverlaySide;

import java.io.File;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;

public class ConfigHandler {

	public static boolean displayWithChatOpen;
	public static OverlaySide overlaySide;
	public static int overlayLineOffset;
	public static int maxRadius;
	public static boolean displayCoordinates;

	public static void load(File file) {
		final Configuration config = new Configuration(file);
		displayWithChatOpen = config.getBoolean("displayWithChatOpen", "client", true, "Whether the HUD overlay stays visible while chat is open.");
		// Any value other than RIGHT, in any letter case, falls back to LEFT.
		overlaySide = "RIGHT".equalsIgnoreCase(config.getString("overlaySide", "client", "LEFT", "Screen side of the HUD overlay: LEFT or RIGHT.")) ? OverlaySide.RIGHT : OverlaySide.LEFT;
		overlayLineOffset = config.getInt("overlayLineOffset", "client", 1, 0, 50, "Text lines the HUD overlay is moved down by.");
		maxRadius = config.getInt("maxRadius", "general", 5000, 0, 100000, "Furthest distance in blocks a search goes from the player.");
		displayCoordinates = config.getBoolean("displayCoordinates", "general", true, "Whether a found structure's coordinates and distance are shown.");
		// Each line: structure id, XP levels needed to search for it, and optionally its group id.
		final String[] structures = config.getStringList("structures", "general", new String[] {"minecraft:village 0 minecraft:settlements", "minecraft:mansion 10 minecraft:settlements", "minecraft:stronghold 5", "minecraft:mineshaft 0", "minecraft:temple 0 minecraft:ruins", "minecraft:monument 5 minecraft:ruins", "minecraft:fortress 0", "minecraft:end_city 15"}, "Structures the compass can search for.");
		// Both maps are cleared first so that a reload doesn't keep structures that were removed
		// from the list.
		ExplorersCompass.xpLevelsForAllowedStructures.clear();
		ExplorersCompass.structureIdsToGroupIds.clear();
		for (String line : structures) {
			// A trimmed line split on whitespace: "minecraft:mansion 10 minecraft:settlements"
			// gives 10 levels and group settlements, while "minecraft:mineshaft" alone gives 0
			// levels and no group.
			final String[] parts = line.trim().split("\\s+");
			final ResourceLocation structureId = new ResourceLocation(parts[0]);
			// A repeated id takes the later line's levels but keeps its first position in the
			// ordered map; a second word that isn't an integer makes parseInt throw out of load.
			ExplorersCompass.xpLevelsForAllowedStructures.put(structureId, parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
			if (parts.length > 2) {
				ExplorersCompass.structureIdsToGroupIds.put(structureId, new ResourceLocation(parts[2]));
			}
		}
		if (config.hasChanged()) {
			config.save();
		}
	}

}
