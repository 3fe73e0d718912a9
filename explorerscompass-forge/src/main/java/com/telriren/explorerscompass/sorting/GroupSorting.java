/*
 * Orders structure ids by the string form of their group id, falling back to the structure id
 * itself when no group is mapped. Its next mode is name sorting.
 */
package com.telriren.explorerscompass.sorting;

import com.telriren.explorerscompass.ExplorersCompass;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

public class GroupSorting implements ISorting {

	@Override
	public int compare(ResourceLocation structureId1, ResourceLocation structureId2) {
		// Structures in the same group compare equal, so their relative order is whatever the sort
		// leaves them in.
		return getValue(structureId1).toString().compareTo(getValue(structureId2).toString());
	}

	@Override
	public Object getValue(ResourceLocation structureId) {
		final ResourceLocation groupId = ExplorersCompass.structureIdsToGroupIds.get(structureId);
		// An ungrouped structure is keyed by its own id, so it sorts alphabetically among the
		// group ids.
		return groupId != null ? groupId.toString() : structureId.toString();
	}

	@Override
	public ISorting next() {
		return new NameSorting();
	}

	@Override
	public String getLocalizedName() {
		return I18n.func_135052_a("string.wheresthatstructure.group");
	}

}
