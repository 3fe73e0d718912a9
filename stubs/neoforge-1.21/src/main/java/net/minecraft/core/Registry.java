// Stand-in for Minecraft 1.21.1's net.minecraft.core.Registry: values by key and by number.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    T byId(int id);

    int getId(T value);

    ResourceLocation getKey(T value);

    Holder<T> wrapAsHolder(T value);

    @SuppressWarnings("unchecked")
    static <V, T extends V> T register(Registry<? super T> registry, ResourceLocation key, T value) {
        ((MappedRegistry<T>) registry).register(key, value);
        return value;
    }
}
