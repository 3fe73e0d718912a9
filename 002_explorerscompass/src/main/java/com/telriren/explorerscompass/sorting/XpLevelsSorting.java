package com.telriren.explorerscompass.sorting;

import com.telriren.explorerscompass.ExplorersCompass;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

public class XpLevelsSorting implements ISorting {

	@Override
	public int compare(ResourceLocation structureId1, ResourceLocation structureId2) {
		// Levels compare as strings, so "10" sorts before "9". Structures without an entry map to
		// "" and sort first.
		return getValue(structureId1).toString().compareTo(getValue(structureId2).toString());
	}

	@Override
	public Object getValue(ResourceLocation structureId) {
		return ExplorersCompass.xpLevelsForAllowedStructures.containsKey(structureId) ? String.valueOf(ExplorersCompass.xpLevelsForAllowedStructures.get(structureId)) : "";
	}

	@Override
	public ISorting next() {
		// Cycle order: levels lead to group.
		return new GroupSorting();
	}

	@Override
	public String getLocalizedName() {
		return I18n.func_135052_a("string.wheresthatstructure.levels", new Object[0]);
	}

}
