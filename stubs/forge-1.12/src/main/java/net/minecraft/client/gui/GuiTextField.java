// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiTextField: a one-line text box that takes focus by click
// and edits at its end (typed characters and backspace).
package net.minecraft.client.gui;

public class GuiTextField extends Gui {

	private final FontRenderer field_146211_a;
	public int field_146209_f;
	public int field_146210_g;
	public int field_146218_h;
	public int field_146219_i;
	private String field_146216_j = "";
	private final int field_146217_k = 32;
	private int field_146214_l;
	private boolean field_146215_m = true;
	private boolean field_146213_o;
	private boolean field_146220_v = true;

	public GuiTextField(int componentId, FontRenderer fontRenderer, int x, int y, int width, int height) {
		field_146211_a = fontRenderer;
		field_146209_f = x;
		field_146210_g = y;
		field_146218_h = width;
		field_146219_i = height;
	}

	public void func_146178_a() {
		++field_146214_l;
	}

	public String func_146179_b() {
		return field_146216_j;
	}

	/**
	 * No cursor movement, selection, delete key or Ctrl shortcuts here, all of which the real
	 * field handles.
	 */
	public boolean func_146201_a(char typedChar, int keyCode) {
		if (!field_146213_o) {
			return false;
		}
		if (keyCode == 14) {
			if (!field_146216_j.isEmpty()) {
				field_146216_j = field_146216_j.substring(0, field_146216_j.length() - 1);
			}
			return true;
		}
		if (typedChar >= ' ' && typedChar != 127 && typedChar != 167) {
			if (field_146216_j.length() < field_146217_k) {
				field_146216_j += typedChar;
			}
			return true;
		}
		return false;
	}

	public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
		boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
		func_146195_b(inside);
		return field_146213_o && inside && mouseButton == 0;
	}

	public void func_146194_f() {
		if (!func_146176_q()) {
			return;
		}
		if (field_146215_m) {
			func_73734_a(field_146209_f - 1, field_146210_g - 1, field_146209_f + field_146218_h + 1, field_146210_g + field_146219_i + 1, -6250336);
			func_73734_a(field_146209_f, field_146210_g, field_146209_f + field_146218_h, field_146210_g + field_146219_i, -16777216);
		}
		int x = field_146215_m ? field_146209_f + 4 : field_146209_f;
		int y = field_146215_m ? field_146210_g + (field_146219_i - 8) / 2 : field_146210_g;
		// The whole text is drawn, while the real field trims it to the box width from its scroll
		// offset, so long text here runs past the box.
		int end = field_146211_a.func_175063_a(field_146216_j, (float) x, (float) y, 14737632);
		if (field_146213_o && field_146214_l / 6 % 2 == 0) {
			field_146211_a.func_175063_a("_", (float) end, (float) y, 14737632);
		}
	}

	public void func_146185_a(boolean enableBackgroundDrawing) {
		field_146215_m = enableBackgroundDrawing;
	}

	public void func_146195_b(boolean focused) {
		field_146213_o = focused;
	}

	public boolean func_146176_q() {
		return field_146220_v;
	}

}
