// Stand-in for NeoForge 1.21.1's net.neoforged.neoforge.client.gui.ClientTooltipComponentManager: the registered tooltip factories.
package net.neoforged.neoforge.client.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;

public final class ClientTooltipComponentManager {
    private static Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> factories = Map.of();

    public static ClientTooltipComponent createClientTooltipComponent(TooltipComponent component) {
        var factory = factories.get(component.getClass());
        return factory == null ? null : factory.apply(component);
    }

    public static void init() {
        var registered = new HashMap<Class<?>, Function<TooltipComponent, ClientTooltipComponent>>();
        ModLoader.postEvent(new RegisterClientTooltipComponentFactoriesEvent(registered));
        factories = Map.copyOf(registered);
    }
}
