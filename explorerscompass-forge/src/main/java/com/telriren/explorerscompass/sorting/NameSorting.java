/*
 * Orders structure ids alphabetically by the display name from StructureUtils.getStructureName,
 * and supplies the sort's label for the button.
 */
package com.telriren.explorerscompass.sorting;

import com.telriren.explorerscompass.util.StructureUtils;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

public class NameSorting implements ISorting {

	@Override
	public int compare(ResourceLocation structureId1, ResourceLocation structureId2) {
		// Plain String.compareTo, so it is case-sensitive by code point, and equal display names
		// compare as 0.
		return getValue(structureId1).toString().compareTo(getValue(structureId2).toString());
	}

	@Override
	public Object getValue(ResourceLocation structureId) {
		return StructureUtils.getStructureName(structureId);
	}

	@Override
	public ISorting next() {
		// Cycle order: name leads to levels.
		return new XpLevelsSorting();
	}

	@Override
	public String getLocalizedName() {
		return I18n.func_135052_a("string.wheresthatstructure.name");
	}

}
