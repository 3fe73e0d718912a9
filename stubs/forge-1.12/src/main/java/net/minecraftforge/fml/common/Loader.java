// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.Loader: finds @Mod and @Mod.EventBusSubscriber classes by
// scanning the class path's directories, builds each mod, fills its @SidedProxy fields, registers the subscribers on
// the event bus and runs the lifecycle: preInit, the item registry event, the model event, init, postInit.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {

	private static final Loader INSTANCE = new Loader();
	private final List<Object> mods = new ArrayList<Object>();

	public static Loader instance() {
		return INSTANCE;
	}

	public List<Object> getModList() {
		return mods;
	}

	public void loadMods(File configDir, Side side) throws Exception {
		ClassLoader classLoader = Loader.class.getClassLoader();
		List<Class<?>> found = new ArrayList<Class<?>>();
		// Only directories on the class path are walked here and jar URLs are skipped, whereas
		// Forge also finds mods packed in jars.
		for (URL url : Collections.list(classLoader.getResources(""))) {
			if (!"file".equals(url.getProtocol())) {
				continue;
			}
			Path root = Paths.get(url.toURI());
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					if (file.toString().endsWith(".class") && new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) {
						String name = root.relativize(file).toString().replace(File.separatorChar, '.');
						found.add(Class.forName(name.substring(0, name.length() - 6), false, classLoader));
					}
				}
			}
		}
		for (Class<?> type : found) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
				MinecraftForge.EVENT_BUS.register(type);
			}
			if (type.isAnnotationPresent(Mod.class)) {
				for (Field field : type.getDeclaredFields()) {
					SidedProxy proxy = field.getAnnotation(SidedProxy.class);
					if (proxy != null) {
						field.setAccessible(true);
						field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide(), true, classLoader).newInstance());
					}
				}
				mods.add(type.newInstance());
			}
		}
		for (Object mod : mods) {
			fire(mod, new FMLPreInitializationEvent(configDir, mod.getClass().getAnnotation(Mod.class).modid()));
		}
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(ForgeRegistries.ITEMS));
		if (side == Side.CLIENT) {
			MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		}
		for (Object mod : mods) {
			fire(mod, new FMLInitializationEvent());
		}
		for (Object mod : mods) {
			fire(mod, new FMLPostInitializationEvent());
		}
	}

	private static void fire(Object mod, Object event) throws Exception {
		for (Method method : mod.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
				method.setAccessible(true);
				method.invoke(mod, event);
			}
		}
	}

}
