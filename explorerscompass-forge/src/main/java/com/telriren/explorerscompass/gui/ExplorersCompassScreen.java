/*
 * Client screen opened by the compass, listing allowed structures filtered by the search box and
 * ordered by a cycling sort. Setup builds the buttons before the list, seeded with the stack's
 * stored structure, then sets the search button from the list's selection. Typing or changing the
 * sort asks the list to refresh, and sortStructures gives the filtered, ordered ids. Searching
 * sends a SearchPacket with the player's block position and closes the screen.
 */
package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.ExplorersCompass;
import com.telriren.explorerscompass.network.SearchPacket;
import com.telriren.explorerscompass.sorting.ISorting;
import com.telriren.explorerscompass.sorting.NameSorting;
import com.telriren.explorerscompass.util.RenderUtils;
import com.telriren.explorerscompass.util.StructureUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/**
 * Search box on top, the structure list below it, and search, sort and close buttons along the bottom.
 */
public class ExplorersCompassScreen extends GuiScreen {

	private final EntityPlayer player;
	private final ItemStack stack;
	/**
	 * Starts at name order; each press of the sort button swaps it for next() and relabels the
	 * button.
	 */
	private ISorting sortingCategory = new NameSorting();
	private StructureSearchList selectionList;
	private TransparentEditBox searchTextField;
	private TransparentButton searchButton;
	private TransparentButton sortByButton;

	public ExplorersCompassScreen(EntityPlayer player, ItemStack stack) {
		this.player = player;
		this.stack = stack;
	}

	@Override
	public void func_73866_w_() {
		searchTextField = new TransparentEditBox(field_146289_q, 24, 20, field_146294_l - 48, 12);
		searchTextField.func_146185_a(false);
		searchTextField.func_146195_b(true);
		searchButton = func_189646_b(new TransparentButton(0, 16, field_146295_m - 30, 120, 20, I18n.func_135052_a("string.wheresthatstructure.startSearch")));
		sortByButton = func_189646_b(new TransparentButton(1, field_146294_l / 2 - 60, field_146295_m - 30, 120, 20, I18n.func_135052_a("string.wheresthatstructure.sortBy", sortingCategory.getLocalizedName())));
		func_189646_b(new TransparentButton(2, field_146294_l - 136, field_146295_m - 30, 120, 20, I18n.func_135052_a("string.wheresthatstructure.close")));
		// Opens with the compass's current structure selected.
		selectionList = new StructureSearchList(this, field_146297_k, player, ExplorersCompass.explorersCompass.getStructureId(stack), 16, field_146294_l - 16, 44, field_146295_m - 38, 54);
		// Needs searchButton and selectionList both built, so the button starts disabled when
		// nothing is selected.
		onSelectionChanged();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		RenderUtils.drawFramedPanel(8, 8, field_146294_l - 8, field_146295_m - 6);
		selectionList.func_148128_a(mouseX, mouseY, partialTicks);
		searchTextField.func_146194_f();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public void func_73876_c() {
		searchTextField.func_146178_a();
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (searchTextField.func_146201_a(typedChar, keyCode)) {
			// The button state is recomputed after each refresh because hasSelection may change
			// with it.
			selectionList.refreshList(true);
			onSelectionChanged();
		} else {
			super.func_73869_a(typedChar, keyCode);
		}
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		super.func_73864_a(mouseX, mouseY, mouseButton);
		searchTextField.func_146192_a(mouseX, mouseY, mouseButton);
		// Checking the current screen after super means a click on search or close, which set the
		// screen to null, doesn't also reach the list.
		if (mouseButton == 0 && field_146297_k.field_71462_r == this) {
			selectionList.handleClick(mouseX, mouseY);
		}
	}

	@Override
	public void func_146274_d() throws IOException {
		super.func_146274_d();
		selectionList.func_178039_p();
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		// With nothing selected, a click on search does nothing.
		if (button == searchButton && selectionList.hasSelection()) {
			searchForStructure(selectionList.getSelected().getStructureId());
		} else if (button == sortByButton) {
			sortingCategory = sortingCategory.next();
			sortByButton.field_146126_j = I18n.func_135052_a("string.wheresthatstructure.sortBy", sortingCategory.getLocalizedName());
			selectionList.refreshList(true);
		} else if (button.field_146127_k == 2) {
			field_146297_k.func_147108_a(null);
		}
	}

	public void onSelectionChanged() {
		searchButton.field_146124_l = selectionList.hasSelection();
	}

	/**
	 * Sends the search to the server and closes the screen.
	 */
	public void searchForStructure(ResourceLocation structureId) {
		// The position is taken on the client at click time, so the server searches from where the
		// player stood then.
		ExplorersCompass.network.sendToServer(new SearchPacket(structureId, new BlockPos(player)));
		field_146297_k.func_147108_a(null);
	}

	/**
	 * The allowed structures whose names contain the search text, in the current sorting, ties by name.
	 */
	public List<ResourceLocation> sortStructures() {
		// Both sides are lower-cased with Locale.ROOT so matching ignores case; an empty box
		// matches every allowed structure.
		final String searchText = searchTextField.func_146179_b().toLowerCase(Locale.ROOT);
		final List<ResourceLocation> structures = new ArrayList<ResourceLocation>();
		for (ResourceLocation structureId : ExplorersCompass.xpLevelsForAllowedStructures.keySet()) {
			if (StructureUtils.getStructureName(structureId).toLowerCase(Locale.ROOT).contains(searchText)) {
				structures.add(structureId);
			}
		}
		// Two stable sorts: names first, then the chosen category, so entries the category ranks
		// equal stay in name order.
		Collections.sort(structures, new NameSorting());
		Collections.sort(structures, sortingCategory);
		return structures;
	}

}
