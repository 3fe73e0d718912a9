package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.ExplorersCompass;
import com.telriren.explorerscompass.util.StructureUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.StringUtils;

public class StructureSearchEntry {

	private final ResourceLocation structureId;
	private final boolean enabled;

	public StructureSearchEntry(ResourceLocation structureId, EntityPlayer player) {
		this.structureId = structureId;
		// Enabled in creative, or when the player has at least the structure's XP levels.
		final Integer levels = ExplorersCompass.xpLevelsForAllowedStructures.get(structureId);
		this.enabled = player.field_71075_bZ.field_75098_d || player.field_71068_ca >= (levels != null ? levels : 0);
	}

	public ResourceLocation getStructureId() {
		return structureId;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getName() {
		return StructureUtils.getStructureName(structureId);
	}

	public String getSource() {
		return StringUtils.capitalize(structureId.func_110624_b());
	}

	public String getGroup() {
		final ResourceLocation groupId = ExplorersCompass.structureIdsToGroupIds.get(structureId);
		return groupId != null ? StructureUtils.getStructureName(groupId) : "None";
	}

	/**
	 * Fortresses are in the Nether and end cities in the End; the other vanilla structures are in the Overworld.
	 */
	public String getDimensions() {
		final String path = structureId.func_110623_a();
		return path.equals("fortress") ? "Nether" : path.equals("end_city") ? "The End" : "Overworld";
	}

}
