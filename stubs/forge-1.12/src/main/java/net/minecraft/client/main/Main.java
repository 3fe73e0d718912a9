// Stand-in for Minecraft 1.12.2's net.minecraft.client.main.Main: a short game. It loads the mods through FML, makes an
// integrated server with one overworld and one player holding the first registered item, then plays typed commands
// (see HELP) from standard input, drawing each frame into the framebuffer and printing what it shows.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.ChunkGeneratorOverworld;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Main {

	public static final String HELP = "commands: place ID X Z | move X Z | turn YAW | xp N | creative | use | click X Y | dclick X Y | type TEXT | key CODE | wheel N | tick N | hud | angle | shot FILE.png | quit";
	private static final Minecraft mc = Minecraft.func_71410_x();
	private static File gameDir;
	public static WorldServer world;
	public static ChunkGeneratorOverworld generator;
	public static EntityPlayerMP serverPlayer;
	public static EntityPlayerSP player;
	public static float angle;

	/**
	 * Unlike the real client entry point, which parses its options and opens the game window, this
	 * loads the mods, prints them and then feeds each line of standard input to run until end of
	 * input or quit. A RuntimeException from one line is printed and the loop goes on.
	 */
	public static void main(String[] args) throws Exception {
		// Only --gameDir given as the very first argument counts, and the default is run, while
		// the real launcher takes its options in any order and defaults the game directory to the
		// working directory.
		start(new File(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "run"));
		for (Object mod : Loader.instance().getModList()) {
			System.out.println("loaded mod " + mod.getClass().getAnnotation(Mod.class).modid() + " (" + mod.getClass().getName() + ")");
		}
		System.out.println("items: " + ForgeRegistries.ITEMS.getValuesCollection().iterator().next().getRegistryName() + ", models: " + ModelLoader.customModels.values() + "\n" + HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
			try {
				System.out.print(line.trim().isEmpty() ? "" : run(line.trim()));
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	public static void start(File dir) throws Exception {
		System.setProperty("java.awt.headless", "true");
		if (gameDir == null) {
			gameDir = dir;
			Loader.instance().loadMods(new File(dir, "config"), Side.CLIENT);
		}
		IntegratedServer server = new IntegratedServer();
		WorldInfo info = new WorldInfo();
		generator = new ChunkGeneratorOverworld();
		world = new WorldServer(server, info, generator);
		server.worlds.put(0, world);
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player");
		serverPlayer = new EntityPlayerMP(server, world, profile);
		new NetHandlerPlayServer(serverPlayer);
		server.func_184103_al().func_181057_v().add(serverPlayer);
		WorldClient clientWorld = new WorldClient(info);
		player = new EntityPlayerSP(clientWorld, profile);
		// One inventory for both sides stands in for the server syncing the held stack to the client.
		player.field_71071_by = serverPlayer.field_71071_by;
		player.field_71075_bZ = serverPlayer.field_71075_bZ;
		player.field_71071_by.field_70462_a.set(0, new ItemStack(ForgeRegistries.ITEMS.getValuesCollection().iterator().next()));
		mc.field_71437_Z = server;
		mc.field_71441_e = clientWorld;
		mc.field_71439_g = player;
		mc.func_147108_a(null);
	}

	public static String run(String line) throws Exception {
		String[] a = line.split(" ");
		StringBuilder out = new StringBuilder();
		int scale = new ScaledResolution(mc).func_78325_e();
		if (a[0].equals("place")) {
			String name = "";
			for (String part : new ResourceLocation(a[1]).func_110623_a().split("_")) {
				name += StringUtils.capitalize(part);
			}
			generator.place(name, new BlockPos(Integer.parseInt(a[2]), 64, Integer.parseInt(a[3])));
			out.append("placed ").append(name).append(" at ").append(a[2]).append(", ").append(a[3]).append('\n');
		} else if (a[0].equals("move") || a[0].equals("turn") || a[0].equals("xp")) {
			for (EntityPlayer p : new EntityPlayer[] {player, serverPlayer}) {
				if (a[0].equals("move")) {
					p.func_70107_b(Double.parseDouble(a[1]), 64, Double.parseDouble(a[2]));
				} else if (a[0].equals("turn")) {
					p.field_70177_z = Float.parseFloat(a[1]);
				} else {
					p.field_71068_ca = Integer.parseInt(a[1]);
				}
			}
			out.append("player at ").append(player.field_70165_t).append(", ").append(player.field_70161_v).append(" yaw ").append(player.field_70177_z).append(" level ").append(player.field_71068_ca).append('\n');
		} else if (a[0].equals("creative")) {
			player.field_71075_bZ.field_75098_d ^= true;
			out.append("creative ").append(player.field_71075_bZ.field_75098_d).append('\n');
		} else if (a[0].equals("use")) {
			ItemStack stack = player.func_184614_ca();
			if (mc.field_71462_r == null && !stack.func_190926_b()) {
				stack.func_77973_b().func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
				stack.func_77973_b().func_77659_a(world, serverPlayer, EnumHand.MAIN_HAND);
			}
		} else if (a[0].equals("click") || a[0].equals("dclick")) {
			for (int n = a[0].equals("click") ? 1 : 2; n > 0; n--) {
				Mouse.post(Integer.parseInt(a[1]) * scale, mc.field_71440_d - Integer.parseInt(a[2]) * scale - 1, 0, true, 0);
				Mouse.post(Integer.parseInt(a[1]) * scale, mc.field_71440_d - Integer.parseInt(a[2]) * scale - 1, 0, false, 0);
			}
		} else if (a[0].equals("wheel")) {
			Mouse.post(Mouse.getX(), Mouse.getY(), -1, false, Integer.parseInt(a[1]));
		} else if (a[0].equals("type")) {
			for (char c : line.substring(5).toCharArray()) {
				Keyboard.post(0, c, true);
			}
		} else if (a[0].equals("key")) {
			int key = Integer.parseInt(a[1]);
			if (mc.field_71462_r != null) {
				Keyboard.post(key, '\0', true);
			} else if (key == 59) {
				mc.field_71474_y.field_74319_N ^= true;
			} else if (key == 61) {
				mc.field_71474_y.field_74330_P ^= true;
			} else if (key == 20) {
				mc.func_147108_a(new GuiChat());
			}
		} else if (a[0].equals("tick")) {
			for (int n = Integer.parseInt(a[1]); n > 0; n--) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
				world.func_72912_H().func_82572_b(world.func_82737_E() + 1);
				MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
				if (mc.field_71462_r != null) {
					mc.field_71462_r.func_73876_c();
				}
				render();
			}
			out.append("time ").append(world.func_82737_E()).append(", held: ").append(player.func_184614_ca()).append('\n');
		} else if (a[0].equals("hud")) {
			out.append("HUD").append(rows(render()[0]));
		} else if (a[0].equals("angle")) {
			render();
			out.append(String.format("needle (angle property): %.4f%n", angle));
		} else if (a[0].equals("shot")) {
			File file = new File(a[1]).isAbsolute() ? new File(a[1]) : new File(gameDir, a[1]);
			render();
			file.getAbsoluteFile().getParentFile().mkdirs();
			ImageIO.write(mc.func_147110_a().image, "png", file);
			out.append("saved ").append(file.getAbsolutePath()).append('\n');
		} else {
			return "unknown command; " + HELP + "\n";
		}
		if (mc.field_71462_r != null) {
			mc.field_71462_r.func_146269_k();
		}
		while (Mouse.next() || Keyboard.next()) {
			// input with no screen open has nothing to go to
		}
		if (line.matches("(use|click|dclick|wheel|type|key).*")) {
			out.append(mc.field_71462_r == null ? "no screen open\n" : mc.field_71462_r.getClass().getSimpleName() + rows(render()[1]));
		}
		return out.toString();
	}

	// Draws one frame: the HUD text event (skipped with F1 unless a screen is open), then the open screen. The held
	// item's model reads its "angle" property as it is drawn. Returns the texts drawn by each.
	private static List<String>[] render() {
		ScaledResolution resolution = new ScaledResolution(mc);
		mc.func_147110_a().func_147614_f(resolution.func_78325_e());
		ItemStack stack = player.func_184614_ca();
		IItemPropertyGetter needle = stack.func_190926_b() ? null : stack.func_77973_b().func_185045_a(new ResourceLocation("angle"));
		if (needle != null) {
			angle = needle.func_185085_a(stack, player.field_70170_p, player);
		}
		mc.field_71466_p.log.clear();
		if (!mc.field_71474_y.field_74319_N || mc.field_71462_r != null) {
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text(new RenderGameOverlayEvent(0F, resolution), new ArrayList<String>(), new ArrayList<String>()));
		}
		@SuppressWarnings("unchecked")
		List<String>[] drawn = new List[] {new ArrayList<String>(mc.field_71466_p.log), null};
		mc.field_71466_p.log.clear();
		if (mc.field_71462_r != null) {
			mc.field_71462_r.func_73863_a(Mouse.getX() / resolution.func_78325_e(), resolution.func_78328_b() - Mouse.getY() / resolution.func_78325_e() - 1, 0F);
		}
		drawn[1] = new ArrayList<String>(mc.field_71466_p.log);
		return drawn;
	}

	// One line per drawn y: "y=20: text@x, text@x".
	private static String rows(List<String> drawn) {
		Collections.sort(drawn);
		StringBuilder out = new StringBuilder();
		String y = null;
		for (String entry : drawn) {
			if (!entry.substring(0, 4).equals(y)) {
				y = entry.substring(0, 4);
				out.append("\n  y=").append(y.trim()).append(':');
			}
			out.append("  ").append(entry.substring(10)).append(" @").append(entry.substring(5, 9).trim());
		}
		return out.append(y == null ? " nothing drawn\n" : "\n").toString();
	}

}
