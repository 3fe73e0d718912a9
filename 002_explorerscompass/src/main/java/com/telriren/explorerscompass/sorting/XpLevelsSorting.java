package com.telriren.explorerscompass.sorting;

import com.telriren.explorerscompass.ExplorersCompass;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

public class XpLevelsSorting implements ISorting {

	@Override
	public int compare(ResourceLocation structureId1, ResourceLocation structureId2) {
		// Levels compare as numbers, so 9 sorts before 10. Structures without an entry map to "" and
		// sort first.
		final Object value1 = getValue(structureId1), value2 = getValue(structureId2);
		return "".equals(value1) || "".equals(value2) ? value1.toString().compareTo(value2.toString()) : Integer.compare(Integer.parseInt(value1.toString()), Integer.parseInt(value2.toString()));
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
