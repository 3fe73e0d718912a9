/*
 * Comparator over structure ids that also gives the sort key, the next mode in a cycle, and a
 * display name.
 */
package com.telriren.explorerscompass.sorting;

import java.util.Comparator;

import net.minecraft.util.ResourceLocation;

public interface ISorting extends Comparator<ResourceLocation> {

	public Object getValue(ResourceLocation structureId);

	public ISorting next();

	public String getLocalizedName();

}
