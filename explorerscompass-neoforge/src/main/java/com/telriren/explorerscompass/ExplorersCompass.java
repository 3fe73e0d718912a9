/*
 * Mod entry point that, on the client only, adds ThemedTooltip's colour handler to the game event
 * bus and has the mod bus register LootTooltip.Client as the client component for
 * LootTooltip.Data.
 */
package com.telriren.explorerscompass;

import com.telriren.explorerscompass.gui.LootTooltip;
import com.telriren.explorerscompass.gui.ThemedTooltip;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod("explorerscompass")
public class ExplorersCompass {

    public ExplorersCompass(IEventBus modEventBus, Dist dist) {
        // On a dedicated server neither listener is added, so no tooltip handling is registered
        // there.
        if (dist.isClient()) {
            NeoForge.EVENT_BUS.addListener(ThemedTooltip::onTooltipColor);
            modEventBus.addListener(ExplorersCompass::registerTooltipFactories);
        }
    }

    private static void registerTooltipFactories(RegisterClientTooltipComponentFactoriesEvent event) {
        event.register(LootTooltip.Data.class, LootTooltip.Client::new);
    }
}
