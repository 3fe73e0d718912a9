/*
 * Orders structure ids by the XP levels stored for them and gives the display text for each, the
 * next sorting mode in the cycle, and its label.
 */
package com.telriren.explorerscompass.sorting;

import com.telriren.explorerscompass.ExplorersCompass;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

public class XpLevelsSorting implements ISorting {

	@Override
	public int compare(ResourceLocation structureId1, ResourceLocation structureId2) {
		// Levels compare as numbers, so 9 sorts before 10. Structures without an entry sort first.
		final Integer levels1 = ExplorersCompass.xpLevelsForAllowedStructures.get(structureId1);
		final Integer levels2 = ExplorersCompass.xpLevelsForAllowedStructures.get(structureId2);
		// When both ids lack entries, Boolean.compare(false, false) gives 0, so they tie. When
		// only the first lacks one, false against true gives -1.
		return levels1 == null || levels2 == null ? Boolean.compare(levels1 != null, levels2 != null) : levels1.compareTo(levels2);
	}

	@Override
	public Object getValue(ResourceLocation structureId) {
		// An id without an entry shows as an empty string, not as the text null.
		return ExplorersCompass.xpLevelsForAllowedStructures.containsKey(structureId) ? String.valueOf(ExplorersCompass.xpLevelsForAllowedStructures.get(structureId)) : "";
	}

	@Override
	public ISorting next() {
		// Cycle order: levels lead to group.
		return new GroupSorting();
	}

	@Override
	public String getLocalizedName() {
		return I18n.func_135052_a("string.wheresthatstructure.levels");
	}

}
