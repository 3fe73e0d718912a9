package com.telriren.explorerscompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telriren.explorerscompass.client.ExplorersCompassAngleState;
import com.telriren.explorerscompass.client.OverlaySide;
import com.telriren.explorerscompass.config.ConfigHandler;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.main.Main;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

import org.junit.jupiter.api.Test;

class HudAndNeedleRulesTest extends GameTest {

	void found() throws Exception {
		run("move 0.5 0.5", "place minecraft:village 0 300", "use", "type vil", "dclick 100 60", "tick 10");
	}

	@Test
	void overlayIsPlacedBySideAndLineOffset() throws Exception {
		found();
		assertTrue(run("hud").contains("y=18:  Locator @12  Found @90"));
		ConfigHandler.overlaySide = OverlaySide.RIGHT;
		ConfigHandler.overlayLineOffset = 3;
		// 427 wide: the 118 px panel's left edge is at 427 - 118 - 7 = 302.
		String hud = run("hud");
		assertTrue(hud.contains("y=36:  Locator @307  Found @385"), hud);
		ConfigHandler.displayCoordinates = false;
		run("place minecraft:village 0 600", "use", "click 75 220", "tick 20");
		String found = run("hud");
		assertTrue(found.endsWith("Found @385\n  y=54:  Structure @307  Village @373\n"), found);
	}

	@Test
	void overlayHides() throws Exception {
		assertTrue(run("hud").contains("nothing drawn"));
		found();
		run("key 59");
		assertTrue(run("hud").contains("nothing drawn"));
		run("key 59", "key 61");
		assertTrue(run("hud").contains("nothing drawn"));
		run("key 61", "key 20");
		assertTrue(run("hud").contains("Found"));
		ConfigHandler.displayWithChatOpen = false;
		assertTrue(run("hud").contains("nothing drawn"));
		MC.func_147108_a(null);
		Main.player.field_71071_by.field_70461_c = 1;
		assertTrue(run("hud").contains("nothing drawn"));
		MC.func_147108_a(new GuiChat());
		assertTrue(MC.field_71462_r instanceof GuiChat);
	}

	@Test
	void needleAngles() throws Exception {
		found();
		ItemStack stack = compass();
		ExplorersCompassAngleState needle = new ExplorersCompassAngleState();
		// On the server the raw angle: the find ahead reads 0.5, to the right (yaw 90 faces -x) 0.75.
		assertEquals(0.5F, needle.getRotation(stack, Main.world, Main.serverPlayer), 1e-6);
		Main.serverPlayer.field_70177_z = 90F;
		assertEquals(0.75F, needle.getRotation(stack, Main.world, Main.serverPlayer), 1e-6);
		// In a frame facing east (three quarter turns) the frame's facing replaces the holder's yaw, and with no holder
		// it eases toward 0.25 from 0: 0.1 * 0.25 * 0.8 = 0.02.
		stack.func_82842_a(new EntityItemFrame(Main.world, EnumFacing.EAST));
		stack.func_82836_z().func_70107_b(0.5D, 64D, 0.5D);
		assertEquals(0.02F, new ExplorersCompassAngleState().getRotation(stack, null, null), 1e-6);
		stack.func_82842_a(null);
		assertEquals(0F, needle.getRotation(stack, null, null));
		// With nothing found it spins a turn every 360 ticks.
		Main.world.func_72912_H().func_82572_b(450);
		assertEquals(0.25F, needle.getRotation(new ItemStack(ExplorersCompass.explorersCompass), Main.world, Main.serverPlayer), 1e-6);
		// On the client it eases: 10% of the gap joins the velocity, which keeps 80%, once per tick.
		assertEquals(0.02F, needle.getRotation(new ItemStack(ExplorersCompass.explorersCompass), Main.player.field_70170_p, Main.player), 1e-6);
		assertEquals(0.02F, needle.getRotation(new ItemStack(ExplorersCompass.explorersCompass), Main.player.field_70170_p, Main.player), 1e-6);
		Main.world.func_72912_H().func_82572_b(451);
		assertEquals(0.02F + 0.8F * (0.02F + 0.1F * (0.25F + 1F / 360 - 0.02F)), needle.getRotation(new ItemStack(ExplorersCompass.explorersCompass), Main.player.field_70170_p, Main.player), 1e-6);
	}

}
