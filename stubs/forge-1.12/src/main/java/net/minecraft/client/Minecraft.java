// Stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft: the client with its player, world, screen, font and window.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.server.integrated.IntegratedServer;

public class Minecraft {

	private static final Minecraft field_71432_P = new Minecraft();
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public final GameSettings field_71474_y = new GameSettings();
	public final FontRenderer field_71466_p = new FontRenderer();
	private final Framebuffer field_147124_at = new Framebuffer(field_71443_c, field_71440_d, true);
	public EntityPlayerSP field_71439_g;
	public WorldClient field_71441_e;
	public GuiScreen field_71462_r;
	public IntegratedServer field_71437_Z;

	public static Minecraft func_71410_x() {
		return field_71432_P;
	}

	public Framebuffer func_147110_a() {
		return field_147124_at;
	}

	public IntegratedServer func_71401_C() {
		return field_71437_Z;
	}

	/**
	 * Unlike the real client, null here leaves no screen open even without a world or with a dead
	 * player, and no GuiOpenEvent is posted.
	 */
	public void func_147108_a(@Nullable GuiScreen screen) {
		if (field_71462_r != null) {
			field_71462_r.func_146281_b();
		}
		field_71462_r = screen;
		if (screen != null) {
			ScaledResolution resolution = new ScaledResolution(this);
			screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
		}
	}

}
