// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiSlot: a vertical list of equal slots with a clamped
// scroll offset.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;

public abstract class GuiSlot {

	protected final Minecraft field_148161_k;
	public int field_148155_a;
	public int field_148158_l;
	public int field_148153_b;
	public int field_148154_c;
	public int field_148151_d;
	public int field_148152_e;
	public final int field_148149_f;
	protected float field_148169_q;

	public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
		field_148161_k = mc;
		field_148155_a = width;
		field_148158_l = height;
		field_148153_b = top;
		field_148154_c = bottom;
		field_148149_f = slotHeight;
		field_148152_e = 0;
		field_148151_d = width;
	}

	protected abstract int func_148127_b();

	protected abstract void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);

	protected abstract boolean func_148131_a(int slotIndex);

	protected abstract void func_148123_a();

	protected abstract void func_192637_a(int slotIndex, int x, int y, int height, int mouseX, int mouseY, float partialTicks);

	protected int func_148138_e() {
		return func_148127_b() * field_148149_f;
	}

	public int func_148135_f() {
		return Math.max(0, func_148138_e() - (field_148154_c - field_148153_b - 4));
	}

	protected void func_148121_k() {
		field_148169_q = Math.max(0.0F, Math.min(field_148169_q, (float) func_148135_f()));
	}

	public void func_148128_a(int mouseX, int mouseY, float partialTicks) {
		func_148123_a();
		for (int i = 0; i < func_148127_b(); ++i) {
			// Every slot is drawn at x = left, even outside top to bottom, while the real list
			// centres slots and skips hidden ones.
			func_192637_a(i, field_148152_e, field_148153_b + 4 - (int) field_148169_q + i * field_148149_f, field_148149_f - 4, mouseX, mouseY, partialTicks);
		}
	}

	protected int func_148137_d() {
		return field_148155_a / 2 + 124;
	}

	public int func_148139_c() {
		return 220;
	}

	/**
	 * Only the wheel is read here, while the real list also routes clicks to func_148144_a.
	 */
	public void func_178039_p() {
		int wheel = Mouse.getEventDWheel();
		if (wheel != 0) {
			field_148169_q += (wheel > 0 ? -1 : 1) * field_148149_f / 2;
			func_148121_k();
		}
	}

}
