// Stand-in for NeoForge 1.21.1's net.neoforged.fml.ModLoader: builds the @Mod class of each modId of a META-INF/neoforge.mods.toml (beside it), loads translations, posts mod-bus events.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;

public final class ModLoader {
    private static final String TOML = "META-INF/neoforge.mods.toml";
    private static final List<ModContainer> mods = new ArrayList<>();

    /**
     * parallelExecutor and periodicTask are ignored in this stub, and every mod is built through
     * syncExecutor; NeoForge instead constructs mods on the parallel executor and runs the
     * periodic task while it waits.
     */
    public static void gatherAndInitializeMods(Executor syncExecutor, Executor parallelExecutor, Runnable periodicTask) {
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        try {
            for (URL url : Collections.list(loader.getResources(TOML))) {
                List<String> ids = new ArrayList<>();
                try (InputStream in = url.openStream()) {
                    Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"")
                            .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (m.find()) {
                        ids.add(m.group(1));
                    }
                }
                String u = url.toString();
                URI root = URI.create(u.substring(0, u.length() - TOML.length()));
                FileSystem jar = u.startsWith("jar:") ? FileSystems.newFileSystem(URI.create(u.substring(0, u.indexOf("!/"))), Map.of()) : null;
                Path base = jar != null ? jar.getPath("/") : Paths.get(root);
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        String name = base.relativize(file).toString().replace('/', '.').replace('\\', '.');
                        Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                        Mod mod = type.getAnnotation(Mod.class);
                        if (mod != null && ids.contains(mod.value())) {
                            syncExecutor.execute(() -> mods.add(new ModContainer(mod.value(), type)));
                            namespaces.add(mod.value());
                        }
                    }
                }
                if (jar != null) {
                    jar.close();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Language.inject(new Language(namespaces));
    }

    public static <T extends Event & IModBusEvent> void postEvent(T event) {
        for (ModContainer mod : mods) {
            mod.getEventBus().post(event);
        }
    }
}
