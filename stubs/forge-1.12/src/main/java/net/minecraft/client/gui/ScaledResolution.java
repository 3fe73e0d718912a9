// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.ScaledResolution: the GUI size after the auto scale factor.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {

	private final int scaledWidth;
	private final int scaledHeight;
	private int scaleFactor = 1;

	public ScaledResolution(Minecraft mc) {
		int guiScale = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
		while (scaleFactor < guiScale && mc.field_71443_c / (scaleFactor + 1) >= 320 && mc.field_71440_d / (scaleFactor + 1) >= 240) {
			++scaleFactor;
		}
		// No step down of odd factors for a Unicode font, unlike the real class.
		scaledWidth = (int) Math.ceil((double) mc.field_71443_c / scaleFactor);
		scaledHeight = (int) Math.ceil((double) mc.field_71440_d / scaleFactor);
	}

	public int func_78326_a() {
		return scaledWidth;
	}

	public int func_78328_b() {
		return scaledHeight;
	}

	public int func_78325_e() {
		return scaleFactor;
	}

}
