// Stand-in for Minecraft 1.21.1's net.minecraft.core.component.DataComponentType: the type of one item data component.
package net.minecraft.core.component;

public interface DataComponentType<T> {
}
