// Stand-in for NeoForge 1.21.1's net.neoforged.fml.ModContainer (with FMLModContainer's work): a mod, its bus, and its @Mod instance built with the IEventBus, ModContainer or Dist it asks for.
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public class ModContainer {
    private final IEventBus eventBus = BusBuilder.builder().markerType(IModBusEvent.class).build();

    ModContainer(String modId, Class<?> modClass) {
        Constructor<?> constructor = modClass.getConstructors()[0];
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // The stand-in runs a client.
            args[i] = types[i] == IEventBus.class ? eventBus : types[i] == Dist.class ? Dist.CLIENT
                    : types[i] == ModContainer.class ? this : null;
            if (args[i] == null) {
                throw new IllegalStateException(modClass + " asks for an unsupported " + types[i]);
            }
        }
        try {
            constructor.newInstance(args);
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Failed to create mod instance " + modId, e);
        }
    }

    public IEventBus getEventBus() {
        return eventBus;
    }
}
