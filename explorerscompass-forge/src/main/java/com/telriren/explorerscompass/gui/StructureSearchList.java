/*
 * Shows a scrollable, clipped list of structure entries, one per id that the parent screen's
 * sortStructures returns, and reports selection changes and double-click searches back to that
 * screen. refreshList rebuilds the entries and picks the selected index by structure id.
 * handleClick turns a mouse position into a row index and detects double clicks, and the wheel
 * handler moves the scroll offset. Drawing fills the panel, clips the rows to the list bounds with
 * a GL scissor, draws only the rows that overlap the viewport, then adds a scrollbar when the
 * content is taller than the viewport.
 */
package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.util.RenderUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class StructureSearchList extends GuiSlot {

	private final ExplorersCompassScreen parentScreen;
	private final EntityPlayer player;
	private List<StructureSearchEntry> entries;
	/**
	 * Index into entries, or -1 for no selection; hasSelection also rejects an index past the end.
	 */
	private int selectedIndex;
	/**
	 * Row and time of the previous click, compared by handleClick to detect a double click.
	 */
	private int lastClickedIndex;
	private long lastClickTime;

	public StructureSearchList(ExplorersCompassScreen parentScreen, Minecraft mc, EntityPlayer player, ResourceLocation structureIdToSelect, int left, int right, int top, int bottom, int slotHeight) {
		super(mc, right - left, mc.field_71462_r.field_146295_m, top, bottom, slotHeight);
		this.entries = new ArrayList<StructureSearchEntry>();
		this.selectedIndex = -1;
		this.lastClickedIndex = -1;
		this.parentScreen = parentScreen;
		this.player = player;
		// The left and right edges are stored directly because drawing, hit-testing and the
		// scrollbar all read these fields.
		field_148152_e = left;
		field_148151_d = right;
		field_148155_a = right - left;
		// Runs last because it reads parentScreen and player, which are assigned just above.
		refreshList(structureIdToSelect);
	}

	@Override
	protected int func_148127_b() {
		return entries.size();
	}

	@Override
	protected void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
		// Clicks on disabled entries are ignored, so they can never become selected or searched.
		if (entries.get(slotIndex).isEnabled()) {
			selectedIndex = slotIndex;
			parentScreen.onSelectionChanged();
			if (isDoubleClick) {
				// A double click selects first and then starts the search, so the screen has
				// already seen the new selection.
				parentScreen.searchForStructure(entries.get(slotIndex).getStructureId());
			}
		}
	}

	@Override
	protected boolean func_148131_a(int slotIndex) {
		return slotIndex == selectedIndex;
	}

	@Override
	protected void func_148123_a() {
	}

	@Override
	public void func_148128_a(int mouseXIn, int mouseYIn, float partialTicks) {
		Gui.func_73734_a(field_148152_e, field_148153_b, field_148151_d, field_148154_c, RenderUtils.getPanelColor());
		beginScissor(field_148152_e, field_148153_b, field_148151_d, field_148154_c);
		int contentTop = field_148153_b - (int) field_148169_q;
		for (int index = 0; index < entries.size(); index++) {
			int slotY = contentTop + index * field_148149_f;
			// Only rows that overlap the viewport are drawn; with top 40, bottom 240, slot height
			// 54 and scroll 100, content starts at -60, so rows 0 and 1 (at -60 and -6) are drawn,
			// because the scissor clips the part of row 1 above the list.
			if (slotY <= field_148154_c && slotY + field_148149_f >= field_148153_b) {
				func_192637_a(index, field_148152_e, slotY, field_148149_f, mouseXIn, mouseYIn, partialTicks);
			}
		}
		endScissor();
		drawScrollbar();
	}

	@Override
	protected int func_148137_d() {
		// Six pixels in from the right edge, which is the left side of the 4-pixel bar that
		// drawScrollbar draws from right-6 to right-2.
		return field_148151_d - 6;
	}

	@Override
	public int func_148139_c() {
		return field_148151_d - field_148152_e - 14;
	}

	@Override
	protected void func_192637_a(int index, int x, int y, int heightIn, int mouseXIn, int mouseYIn, float partialTicks) {
		StructureSearchEntry entry = entries.get(index);
		boolean selected = index == selectedIndex;
		int fillColor = RenderUtils.getListEntryColor(entry.isEnabled(), selected);
		int borderColor = RenderUtils.getListEntryBorderColor(entry.isEnabled(), selected);
		// Rows stop 10 pixels short of the right edge, leaving a column for the scrollbar that
		// handleClick also excludes.
		int entryRight = field_148151_d - 10;
		// The shadow is offset by 2 pixels, and the fill ends 2 pixels above the next row, so
		// adjacent rows show a gap.
		Gui.func_73734_a(field_148152_e + 2, y + 2, entryRight + 2, y + field_148149_f + 1, RenderUtils.getPanelShadowColor());
		Gui.func_73734_a(field_148152_e, y, entryRight, y + field_148149_f - 2, fillColor);
		Gui.func_73734_a(field_148152_e, y, entryRight, y + 1, borderColor);
		Gui.func_73734_a(field_148152_e, y + field_148149_f - 3, entryRight, y + field_148149_f - 2, borderColor);
		Gui.func_73734_a(field_148152_e, y, field_148152_e + 1, y + field_148149_f - 2, borderColor);
		Gui.func_73734_a(entryRight - 1, y, entryRight, y + field_148149_f - 2, borderColor);
		int nameColor = entry.isEnabled() ? 0xFFFFFFFF : 0xFF808080;
		int infoColor = entry.isEnabled() ? RenderUtils.getMutedTextColor() : 0xFF555555;
		// Four text lines sit 12 pixels apart starting 6 pixels down, so the slot height must
		// leave room below the line at y+42.
		field_148161_k.field_71466_p.func_78276_b(entry.getName(), field_148152_e + 8, y + 6, nameColor);
		field_148161_k.field_71466_p.func_78276_b("Source: " + entry.getSource(), field_148152_e + 8, y + 18, infoColor);
		field_148161_k.field_71466_p.func_78276_b("Group: " + entry.getGroup(), field_148152_e + 8, y + 30, infoColor);
		field_148161_k.field_71466_p.func_78276_b("Dimension: " + entry.getDimensions(), field_148152_e + 8, y + 42, infoColor);
	}

	public void refreshList(ResourceLocation structureIdToSelect) {
		entries.clear();
		selectedIndex = -1;
		for (ResourceLocation structureId : parentScreen.sortStructures()) {
			entries.add(new StructureSearchEntry(structureId, player));
			// If the id appears more than once, the last match wins; an id not in the list leaves
			// the selection at -1.
			if (structureIdToSelect != null && structureId.equals(structureIdToSelect)) {
				selectedIndex = entries.size() - 1;
			}
		}
		if (structureIdToSelect == null) {
			selectedIndex = -1;
		}
	}

	public void refreshList(boolean maintainSelection) {
		// The id is captured before the rebuild because the entry's index can change after
		// re-sorting.
		ResourceLocation selected = maintainSelection && hasSelection() ? getSelected().getStructureId() : null;
		refreshList(selected);
	}

	public boolean hasSelection() {
		return selectedIndex >= 0 && selectedIndex < entries.size();
	}

	public StructureSearchEntry getSelected() {
		return hasSelection() ? entries.get(selectedIndex) : null;
	}

	public boolean handleClick(int mouseX, int mouseY) {
		if (mouseX < field_148152_e || mouseX > field_148151_d - 10 || mouseY < field_148153_b || mouseY > field_148154_c) {
			return false;
		}
		// Row from the click position plus the scroll offset: top 40, scroll 30, slot height 54
		// and mouseY 100 give (100-40+30)/54 = 1.
		int slotIndex = (mouseY - field_148153_b + (int) field_148169_q) / field_148149_f;
		if (slotIndex >= 0 && slotIndex < entries.size()) {
			long now = System.currentTimeMillis();
			// A second click on the same row within 250 ms counts as a double click, even when
			// that row is disabled.
			boolean isDoubleClick = slotIndex == lastClickedIndex && now - lastClickTime <= 250L;
			func_148144_a(slotIndex, isDoubleClick, mouseX, mouseY);
			// These are updated after dispatch, so each click becomes the reference for the next
			// one.
			lastClickedIndex = slotIndex;
			lastClickTime = now;
			return true;
		}
		return false;
	}

	public void func_178039_p() {
		int wheel = Mouse.getEventDWheel();
		if (wheel == 0) {
			return;
		}
		// Only the sign of the wheel delta is used: wheel up scrolls back by half a slot, for
		// example 27 pixels for 54-pixel rows, whatever the size of the delta.
		if (wheel > 0) {
			wheel = -1;
		} else if (wheel < 0) {
			wheel = 1;
		}
		field_148169_q += wheel * (field_148149_f / 2);
		func_148121_k();
	}

	private void drawScrollbar() {
		int totalContentHeight = func_148127_b() * field_148149_f;
		int viewportHeight = field_148154_c - field_148153_b;
		if (totalContentHeight <= viewportHeight) {
			return;
		}
		int barRight = field_148151_d - 2;
		int barLeft = barRight - 4;
		Gui.func_73734_a(barLeft, field_148153_b, barRight, field_148154_c, RenderUtils.getPanelColor());
		// With a 200-pixel viewport and 10 rows of 54, the thumb is max(32, 40000/540 = 74) = 74
		// high, and a scroll of 170 out of 340 places it 63 pixels below the top.
		int thumbHeight = Math.max(32, viewportHeight * viewportHeight / totalContentHeight);
		int maxThumbTop = viewportHeight - thumbHeight;
		int thumbTop = field_148153_b + (int) ((field_148169_q / (totalContentHeight - viewportHeight)) * maxThumbTop);
		Gui.func_73734_a(barLeft, thumbTop, barRight, thumbTop + thumbHeight, RenderUtils.getAccentColor());
	}

	public void updateBounds(int left, int right, int top, int bottom) {
		field_148152_e = left;
		field_148151_d = right;
		field_148153_b = top;
		field_148154_c = bottom;
		field_148155_a = right - left;
		// Width and height are kept in step with the edges before func_148121_k is called again on
		// the new bounds.
		field_148158_l = bottom - top;
		func_148121_k();
	}

	// Clips drawing to the list area; GL scissor coordinates are in pixels from the bottom of the window.
	private void beginScissor(int left, int top, int right, int bottom) {
		ScaledResolution scaledResolution = new ScaledResolution(field_148161_k);
		int scaleFactor = scaledResolution.func_78325_e();
		GL11.glEnable(GL11.GL_SCISSOR_TEST);
		// With scale factor 2, a list from x 10 to x 110 becomes a 200-pixel-wide scissor box
		// starting at pixel 20.
		GL11.glScissor(left * scaleFactor, field_148161_k.field_71440_d - bottom * scaleFactor, (right - left) * scaleFactor, (bottom - top) * scaleFactor);
	}

	private void endScissor() {
		GL11.glDisable(GL11.GL_SCISSOR_TEST);
	}

}
