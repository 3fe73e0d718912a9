// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.ItemStack: an item with its own components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(Item item) {
        this.item = item;
        this.components = item == null ? new HashMap<>() : new HashMap<>(item.components);
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        Object value = components.get(type);
        return value == null ? defaultValue : (T) value;
    }

    public boolean hasFoil() {
        // Only the glint override counts, while Minecraft falls back to the item's own foil check,
        // as for enchanted stacks.
        return getOrDefault(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, false);
    }

    public Component getHoverName() {
        // Always the item's translated name, while Minecraft first uses a custom name or item name
        // component.
        return Component.translatable(getItem().getDescriptionId());
    }

    /** The name in the rarity's colour, and the item id when advanced tooltips are on. */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(Component.empty().append(getHoverName()).withStyle(getOrDefault(DataComponents.RARITY, Rarity.COMMON).color()));
        if (flag.isAdvanced()) {
            lines.add(Component.literal(BuiltInRegistries.ITEM.getKey(getItem()).toString()).withStyle(ChatFormatting.DARK_GRAY));
        }
        return lines;
    }

    /** None of the stand-in's items (no bundles or maps) has a tooltip image. */
    public Optional<TooltipComponent> getTooltipImage() {
        return Optional.empty();
    }
}
