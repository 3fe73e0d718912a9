/*
 * Draws a column of HUD panels describing the held explorer's compass whenever the text overlay
 * renders. onRenderGameOverlay finds the held compass, reads its CompassState, and draws a header
 * row with the state text, then a structure row; SEARCHING and NOT_FOUND add the search radius,
 * while FOUND adds coordinates and distance when enabled. drawOverlayRow sizes and places each
 * panel itself.
 */
package com.telriren.explorerscompass.client;

import com.telriren.explorerscompass.ExplorersCompass;
import com.telriren.explorerscompass.config.ConfigHandler;
import com.telriren.explorerscompass.item.ExplorersCompassItem;
import com.telriren.explorerscompass.util.CompassState;
import com.telriren.explorerscompass.util.ItemUtils;
import com.telriren.explorerscompass.util.RenderUtils;
import com.telriren.explorerscompass.util.StructureUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ExplorersCompassOverlay {

    private static final Minecraft MC = Minecraft.func_71410_x();
    private static final int LABEL_COLOR = 0xFFE1D2A2;
    private static final int VALUE_COLOR = 0xFFFFFFFF;
    private static final int MUTED_COLOR = 0xFF9EABB6;
    private static final int ROW_HEIGHT = 14;
    private static final int ROW_GAP = 4;

    @SubscribeEvent
    public void onRenderGameOverlay(final RenderGameOverlayEvent.Text event) {
        // Skips drawing when there is no player or world, when either of two game-settings flags
        // is set, or when any screen is open other than chat with displayWithChatOpen enabled.
        if (MC.field_71439_g == null || MC.field_71441_e == null || MC.field_71474_y.field_74319_N || MC.field_71474_y.field_74330_P || (MC.field_71462_r != null && !(ConfigHandler.displayWithChatOpen && MC.field_71462_r instanceof GuiChat))) {
            return;
        }

        final EntityPlayer player = MC.field_71439_g;
        final ItemStack stack = ItemUtils.getHeldItem(player, ExplorersCompass.explorersCompass);
        // An empty stack or another item leaves nothing to describe; the instanceof check also
        // guards the cast below.
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ExplorersCompassItem)) {
            return;
        }

        final ExplorersCompassItem item = (ExplorersCompassItem)stack.func_77973_b();
        final CompassState state = item.getCompassState(stack);

        if (state == null) {
            return;
        }

        // Each drawOverlayRow returns the y just below its panel, and ROW_GAP pixels separate
        // consecutive panels.
        int y = RenderUtils.getHUDLineY(0);
        y = drawOverlayRow(y, "Locator", getStateText(state), true);
        y += ROW_GAP;
        y = drawOverlayRow(y, I18n.func_135052_a("string.wheresthatstructure.structure"), StructureUtils.getStructureName(item.getStructureId(stack)), false);

        // The last row in each branch discards the returned y since nothing is drawn beneath it.
        if (state == CompassState.SEARCHING) {
            y += ROW_GAP;
            drawOverlayRow(y, I18n.func_135052_a("string.wheresthatstructure.radius"), String.valueOf(stack.func_77978_p().func_74762_e("SearchRadius")), false);
        } else if (state == CompassState.FOUND) {
            // Coordinates and distance appear only when the DisplayCoords tag is true.
            if (stack.func_77978_p().func_74767_n("DisplayCoords")) {
                final int x = stack.func_77978_p().func_74762_e("FoundX");
                final int z = stack.func_77978_p().func_74762_e("FoundZ");
                y += ROW_GAP;
                y = drawOverlayRow(y, I18n.func_135052_a("string.wheresthatstructure.coordinates"), x + ", " + z, false);
                y += ROW_GAP;
                drawOverlayRow(y, I18n.func_135052_a("string.wheresthatstructure.distance"), StructureUtils.getHorizontalDistanceToLocation(player, x, z) + "m", false);
            }
        } else if (state == CompassState.NOT_FOUND) {
            y += ROW_GAP;
            drawOverlayRow(y, I18n.func_135052_a("string.wheresthatstructure.radius"), String.valueOf(stack.func_77978_p().func_74762_e("SearchRadius")), false);
        }
    }

    private int drawOverlayRow(final int y, final String label, final String value, final boolean header) {
        // Width is at least 118, otherwise both strings plus 20 px padding: a 60 px label with a
        // 70 px value gives 150.
        final int panelWidth = Math.max(118, MC.field_71466_p.func_78256_a(label) + MC.field_71466_p.func_78256_a(value) + 20);
        final int left = RenderUtils.getHUDLeftX(panelWidth);
        // The shadow rectangle starts one pixel above and extends one pixel beyond the fill on
        // each side, framing it.
        Gui.func_73734_a(left, y - 1, left + panelWidth, y + ROW_HEIGHT, RenderUtils.getPanelShadowColor());
        Gui.func_73734_a(left + 1, y, left + panelWidth - 1, y + ROW_HEIGHT - 1, header ? 0xFF1D2D3C : 0xFF131B24);
        Gui.func_73734_a(left + 1, y, left + panelWidth - 1, y + 1, header ? RenderUtils.getAccentColor() : RenderUtils.getPanelBorderColor());
        MC.field_71466_p.func_78276_b(label, left + 5, y + 4, header ? LABEL_COLOR : MUTED_COLOR);
        // The value is right-aligned with a 5 px inset, matching the label's left inset.
        MC.field_71466_p.func_78276_b(value, left + panelWidth - MC.field_71466_p.func_78256_a(value) - 5, y + 4, VALUE_COLOR);
        return y + ROW_HEIGHT;
    }

    /**
     * Any state other than SEARCHING or FOUND, including NOT_FOUND, maps to the not-found text.
     */
    private String getStateText(final CompassState state) {
        if (state == CompassState.SEARCHING) {
            return I18n.func_135052_a("string.wheresthatstructure.searching");
        } else if (state == CompassState.FOUND) {
            return I18n.func_135052_a("string.wheresthatstructure.found");
        } else {
            return I18n.func_135052_a("string.wheresthatstructure.notFound");
        }
    }

}
