// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.Item: an item type and its default components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class Item {
    final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) {
        this.components = Map.copyOf(properties.components);
    }

    /** The item with this number, or air for an unknown number. */
    public static Item byId(int id) {
        Item air = Items.AIR;
        Item item = BuiltInRegistries.ITEM.byId(id);
        return item == null ? air : item;
    }

    public static int getId(Item item) {
        return BuiltInRegistries.ITEM.getId(item);
    }

    public String getDescriptionId() {
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(this);
        return "item." + key.getNamespace() + "." + key.getPath().replace('/', '.');
    }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.RARITY, Rarity.COMMON));

        public Properties rarity(Rarity rarity) {
            components.put(DataComponents.RARITY, rarity);
            return this;
        }
    }

    public interface TooltipContext {
        /** The stand-in's tooltips read nothing from the world. */
        static TooltipContext of(Level level) {
            return new TooltipContext() {};
        }
    }
}
