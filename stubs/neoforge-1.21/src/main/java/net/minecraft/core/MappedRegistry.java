// Stand-in for Minecraft 1.21.1's net.minecraft.core.MappedRegistry: a registry kept in lists and maps.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final List<T> byId = new ArrayList<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public T byId(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }

    public int getId(T value) {
        return byId.indexOf(value);
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    public Holder<T> wrapAsHolder(T value) {
        return new Holder.Direct<>(value);
    }

    public T register(ResourceLocation key, T value) {
        // Only a value that is already registered is refused, while Minecraft also refuses a
        // repeated key.
        if (keys.putIfAbsent(value, key) != null) {
            throw new IllegalStateException("Already registered: " + key);
        }
        byId.add(value);
        return value;
    }
}
