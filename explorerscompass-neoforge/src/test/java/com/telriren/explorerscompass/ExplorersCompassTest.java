/*
 * Boots the test host client and checks what the mod's constructor wired up. LootTooltip.Data now
 * maps to a LootTooltip.Client component. The tooltip colour handler changes the background only
 * under an anonymous Screen subclass, and leaves it vanilla under PlainScreen or with no screen
 * open.
 */
package com.telriren.explorerscompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.telriren.explorerscompass.gui.LootTooltip;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

import testhost.Host;
import testhost.PlainScreen;

class ExplorersCompassTest {

    /**
     * Posts a colour event that starts from the vanilla background 0xF0100010 and returns the
     * start colour after all listeners have run, so any recolouring shows in the result.
     */
    private static int background() {
        return NeoForge.EVENT_BUS.post(new RenderTooltipEvent.Color(ItemStack.EMPTY, null, 0, 0, null, 0xF0100010,
                0x505000FF, 0x5028007F, List.of())).getBackgroundStart();
    }

    @Test
    void loadingTheModRegistersTheTooltipFactoryAndTheTooltipRecolouring() {
        Minecraft mc = Host.boot();
        assertInstanceOf(LootTooltip.Client.class, ClientTooltipComponent.create(new LootTooltip.Data(List.of(), 0)));
        mc.setScreen(new Screen(Component.empty()) {});
        assertEquals(0xF4161B22, background());
        mc.setScreen(new PlainScreen());
        assertEquals(0xF0100010, background());
        mc.setScreen(null);
        assertEquals(0xF0100010, background());
    }
}
