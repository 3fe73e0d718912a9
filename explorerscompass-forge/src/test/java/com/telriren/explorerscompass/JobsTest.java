/*
 * Runs end-to-end checks of the compass mod through the GameTest harness, where each test drives
 * the game with scripted commands passed to run. After each script a test reads the text run
 * returns, the current screen field, the held compass's tag or the mod's static state. The first
 * test covers registration, the item model, the client proxy and config reload. Later tests cover
 * the structure list, repeated searches, the overlay, the needle's easing, and the helpers in
 * PlayerUtils, ItemUtils and RenderUtils.
 */
package com.telriren.explorerscompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telriren.explorerscompass.config.ConfigHandler;
import com.telriren.explorerscompass.gui.ExplorersCompassScreen;
import com.telriren.explorerscompass.proxy.ClientProxy;
import com.telriren.explorerscompass.util.CompassState;
import com.telriren.explorerscompass.util.ItemUtils;
import com.telriren.explorerscompass.util.PlayerUtils;
import com.telriren.explorerscompass.util.RenderUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.UserListOpsEntry;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

class JobsTest extends GameTest {

	@Test
	void modLoadsItemModelConfigAndHandlers() throws Exception {
		// assertSame, not assertEquals: the registry must hand back the very instance held in the
		// mod's static field.
		assertSame(ExplorersCompass.explorersCompass, ForgeRegistries.ITEMS.getValue(new ResourceLocation("wheresthatstructure:wheresthatstructure")));
		assertEquals("wheresthatstructure:wheresthatstructure#inventory", ModelLoader.customModels.get("wheresthatstructure:wheresthatstructure:0").toString());
		assertTrue(ExplorersCompass.proxy instanceof ClientProxy);
		// The config is read back: edited values replace the defaults.
		String text = new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
		// The edit swaps exact text in the written file, so a change to the default radius or to
		// the village line's format would make replace change nothing, and the asserts below would
		// then fail.
		Files.write(CONFIG.toPath(), text.replace("I:maxRadius=5000", "I:maxRadius=640").replace("minecraft:village 0 minecraft:settlements", "minecraft:village 3 minecraft:towns").getBytes(StandardCharsets.UTF_8));
		ConfigHandler.load(CONFIG);
		// The original text is written back before any assert runs, so a failing assert still
		// leaves the defaults on disk for the next test.
		Files.write(CONFIG.toPath(), text.getBytes(StandardCharsets.UTF_8));
		assertEquals(640, ConfigHandler.maxRadius);
		// The edited village line shows the order of its fields: the 3 becomes the levels needed
		// and minecraft:towns the group.
		assertEquals(3, (int) ExplorersCompass.xpLevelsForAllowedStructures.get(new ResourceLocation("minecraft:village")));
		assertEquals(new ResourceLocation("minecraft:towns"), ExplorersCompass.structureIdsToGroupIds.get(new ResourceLocation("minecraft:village")));
		// The packet, the worker tick and the overlay are hooked up.
		run("xp 3", "place minecraft:village 40 40", "use", "type vil", "dclick 100 60", "tick 1");
		assertTrue(run("hud").contains("Found"));
	}

	@Test
	void useOpensTheListWithLockedEntries() throws Exception {
		String shown = run("use");
		assertTrue(MC.field_71462_r instanceof ExplorersCompassScreen);
		// Each entry takes four text lines at x 24 (name, source, group, dimension), and End City
		// is listed even though the player cannot use it.
		assertTrue(shown.contains("End City @24") && shown.contains("Source: Minecraft @24") && shown.contains("Group: Settlements @24") && shown.contains("Dimension: The End @24"));
		// End City needs 15 levels: a double click on it neither selects nor searches.
		run("dclick 100 60", "click 75 220");
		assertTrue(MC.field_71462_r instanceof ExplorersCompassScreen);
		// No tag on the held compass means no search was started.
		assertNull(tag());
		// The Fortress row at y 110 is within the player's levels, so this double click starts a
		// search and closes the screen.
		run("dclick 100 110");
		assertNull(MC.field_71462_r);
		assertEquals("minecraft:fortress", tag().func_74779_i("StructureId"));
	}

	@Test
	void screenFiltersSortsScrollsKeepsSelectionAndSearches() throws Exception {
		run("use");
		String filtered = run("type vil");
		assertTrue(filtered.contains("Village @24") && !filtered.contains("Fortress"));
		run("key 14", "key 14", "key 14");
		assertFalse(run("wheel -120").contains("End City"));
		// The row selected here has to survive three sort changes, since the Search click
		// afterwards must still start on fortress.
		run("click 100 100");
		// The sort button at 213 220 cycles Name, Levels, Group and back to Name, and its label
		// shows the current order.
		assertTrue(run("click 213 220").contains("Sort: Levels"));
		assertTrue(run("click 213 220").contains("Sort: Group"));
		assertTrue(run("click 213 220").contains("Sort: Name"));
		run("click 75 220");
		assertNull(MC.field_71462_r);
		assertEquals("minecraft:fortress", tag().func_74779_i("StructureId"));
	}

	@Test
	void searchFindsTheNearerThenTheOtherThenNothing() throws Exception {
		// A radius of 1000 reaches both villages placed below, about 361 and 608 blocks away.
		ConfigHandler.maxRadius = 1000;
		run("place minecraft:village 300 200", "place minecraft:village -600 100", "use", "type vil", "dclick 100 60");
		assertEquals(CompassState.SEARCHING, state());
		run("tick 20");
		assertEquals(CompassState.FOUND, state());
		// The nearer village, at (300, 200), is found first.
		assertEquals(300, tag().func_74762_e("FoundX"));
		assertEquals(200, tag().func_74762_e("FoundZ"));
		// A second search with the same compass skips the earlier find and so lands on the farther
		// village; 40 ticks give the wider search time.
		run("use", "click 75 220", "tick 40");
		assertEquals(-600, tag().func_74762_e("FoundX"));
		run("use", "click 75 220", "tick 20");
		assertEquals(CompassState.NOT_FOUND, state());
		// With both villages already found nothing is left; the radius stops at 992, which is 62 ×
		// 16, the largest multiple of 16 that does not pass 1000.
		assertEquals(992, tag().func_74762_e("SearchRadius"));
	}

	@Test
	void hudShowsTheFind() throws Exception {
		run("place minecraft:village 300 200", "use", "type vil", "dclick 100 60");
		// Before any tick the overlay shows only the searching line.
		assertTrue(run("hud").contains("y=18:  Locator @12  Searching @66"));
		run("tick 20");
		String hud = run("hud");
		// 361m is the distance to (300, 200) rounded: the square root of 300² + 200² is about
		// 360.6.
		assertTrue(hud.contains("y=36:  Structure @12  Village @78") && hud.contains("Coordinates @12  300, 200 @88") && hud.contains("Distance @12  361m @96"), hud);
	}

	@Test
	void needlePointsAtTheFindAndEases() throws Exception {
		run("move 0.5 0.5", "place minecraft:village 0 300", "use", "type vil", "dclick 100 60", "tick 10");
		// Straight ahead (yaw 0 faces +z) reads 0.5; a quarter turn right moves it by a quarter.
		ItemStack stack = compass();
		assertEquals(0.5F, ExplorersCompass.explorersCompass.func_185045_a(new ResourceLocation("angle")).func_185085_a(stack, Main.world, Main.serverPlayer), 1e-6);
		run("turn 90", "tick 1");
		float eased = Main.angle;
		// One tick after the turn the eased value has moved only part of the way from 0.5 toward
		// 0.75.
		assertTrue(eased > 0.5F && eased < 0.6F, "eased " + eased);
		run("tick 200");
		// After 200 ticks the easing has settled a quarter turn away, at 0.75.
		assertEquals(0.75F, Main.angle, 0.01F);
	}

	@Test
	void publicCalls() throws Exception {
		GameProfile profile = Main.serverPlayer.func_146103_bH();
		// Before cheats or op are granted, the plain player may not teleport.
		assertFalse(PlayerUtils.canTeleport(Main.serverPlayer.field_71133_b, Main.serverPlayer));
		Main.world.func_72912_H().func_176121_c(true);
		assertTrue(PlayerUtils.cheatModeEnabled(Main.serverPlayer.field_71133_b, Main.serverPlayer));
		// A null server never counts as cheat mode, even with the world flag set above.
		assertFalse(PlayerUtils.cheatModeEnabled(null, Main.serverPlayer));
		assertFalse(PlayerUtils.isOp(Main.serverPlayer));
		// A level 4 ops entry for the server player's profile makes isOp true for that player
		// only; the client player stays false.
		Main.serverPlayer.field_71133_b.func_184103_al().func_152603_m().func_152687_a(new UserListOpsEntry(profile, 4, false));
		assertTrue(PlayerUtils.isOp(Main.serverPlayer));
		assertFalse(PlayerUtils.isOp(Main.player));
		// The main hand wins; the off hand counts; otherwise the empty stack.
		ItemStack offHand = new ItemStack(ExplorersCompass.explorersCompass);
		Main.player.field_71071_by.field_184439_c.set(0, offHand);
		assertSame(compass(), ItemUtils.getHeldItem(Main.player, ExplorersCompass.explorersCompass));
		Main.player.field_71071_by.field_70461_c = 1;
		// With field_70461_c set to 1 the main hand no longer holds the compass, so the off-hand
		// copy is returned.
		assertSame(offHand, ItemUtils.getHeldItem(Main.player, ExplorersCompass.explorersCompass));
		assertTrue(ItemUtils.isCompass(offHand) && !ItemUtils.isCompass(ItemStack.field_190927_a));
		Main.player.field_71071_by.field_184439_c.set(0, ItemStack.field_190927_a);
		// With neither hand holding a compass, the shared empty stack comes back rather than null.
		assertSame(ItemStack.field_190927_a, ItemUtils.getHeldItem(Main.player, ExplorersCompass.explorersCompass));
		// The framed panel: border on its edges, fill inside, shadow 2 px down-right.
		MC.func_147110_a().func_147614_f(1);
		RenderUtils.drawFramedPanel(10, 10, 50, 30);
		assertEquals(RenderUtils.getPanelBorderColor(), MC.func_147110_a().image.getRGB(10, 10));
		assertEquals(RenderUtils.getPanelColor(), MC.func_147110_a().image.getRGB(20, 20));
		// Pixel (51, 31) lies just past the corner (50, 30) inside the 2 px shadow, so the last
		// two arguments are a corner, not a width and height.
		assertEquals(RenderUtils.getPanelShadowColor(), MC.func_147110_a().image.getRGB(51, 31));
	}

}
