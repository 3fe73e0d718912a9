/*
 * Base for the game tests. Before each test it starts the game from target/test-run, reloads the
 * mod config from that run's file and clears two flags on MC.field_71474_y. The helpers join the
 * output of text commands sent through Main.run, and read the stack Main.player holds, that
 * stack's tag and its compass state.
 */
package com.telriren.explorerscompass;

import com.telriren.explorerscompass.config.ConfigHandler;
import com.telriren.explorerscompass.util.CompassState;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in game once per JVM (loading the mod through FML) and gives every test a fresh world and player.
 */
abstract class GameTest {

	static final File CONFIG = new File("target/test-run/config/wheresthatstructure.cfg");
	static final Minecraft MC = Minecraft.func_71410_x();

	@BeforeEach
	void newGame() throws Exception {
		Main.start(new File("target/test-run"));
		// Reloading puts the static config fields back to the file's values, undoing changes a
		// previous test made, such as to overlaySide.
		ConfigHandler.load(CONFIG);
		MC.field_71474_y.field_74319_N = false;
		MC.field_71474_y.field_74330_P = false;
	}

	static String run(String... commands) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String command : commands) {
			out.append(Main.run(command));
		}
		return out.toString();
	}

	static ItemStack compass() {
		return Main.player.func_184614_ca();
	}

	static NBTTagCompound tag() {
		return compass().func_77978_p();
	}

	static CompassState state() {
		return ExplorersCompass.explorersCompass.getCompassState(compass());
	}

}
