// Stand-in for NeoForge 1.21.1's net.neoforged.fml.ModList: the loaded mods.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    final List<ModContainer> mods = new ArrayList<>();

    public static ModList get() {
        return INSTANCE;
    }

    public List<ModContainer> getSortedMods() {
        return List.copyOf(mods);
    }
}
