// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiScreen: size, buttons, and the mouse and keyboard events
// read from LWJGL and turned into clicks, releases and typed keys.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {

	public Minecraft field_146297_k;
	protected FontRenderer field_146289_q;
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	public int field_146294_l;
	public int field_146295_m;
	private GuiButton field_146290_a;

	/**
	 * Unlike the real screen, no Forge InitGuiEvent is posted around func_73866_w_.
	 */
	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : field_146292_n) {
			button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
		}
	}

	protected <T extends GuiButton> T func_189646_b(T button) {
		field_146292_n.add(button);
		return button;
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == 1) {
			field_146297_k.func_147108_a(null);
		}
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton == 0) {
			for (int i = 0; i < field_146292_n.size(); ++i) {
				GuiButton button = field_146292_n.get(i);
				if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
					field_146290_a = button;
					func_146284_a(button);
				}
			}
		}
	}

	/**
	 * The selected button is only cleared here, while the real class first calls its
	 * mouse-released method.
	 */
	protected void func_146286_b(int mouseX, int mouseY, int state) {
		if (field_146290_a != null && state == 0) {
			field_146290_a = null;
		}
	}

	protected void func_146284_a(GuiButton button) throws IOException {
	}

	public void func_146269_k() throws IOException {
		while (Mouse.next()) {
			func_146274_d();
		}
		while (Keyboard.next()) {
			func_146282_l();
		}
	}

	/**
	 * Moves with a button held are dropped here, while the real screen turns them into click-move
	 * drags.
	 */
	public void func_146274_d() throws IOException {
		int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
		int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
		int button = Mouse.getEventButton();
		if (Mouse.getEventButtonState()) {
			func_73864_a(x, y, button);
		} else if (button != -1) {
			func_146286_b(x, y, button);
		}
	}

	public void func_146282_l() throws IOException {
		char c = Keyboard.getEventCharacter();
		if (Keyboard.getEventKey() == 0 && c >= ' ' || Keyboard.getEventKeyState()) {
			func_73869_a(c, Keyboard.getEventKey());
		}
	}

	public void func_73876_c() {
	}

	public void func_146281_b() {
	}

}
