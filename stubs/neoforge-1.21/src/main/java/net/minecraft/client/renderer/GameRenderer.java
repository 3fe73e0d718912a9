// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.GameRenderer: draws a frame of the open screen.
package net.minecraft.client.renderer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class GameRenderer {
    private final Minecraft minecraft;

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * The renderLevel flag is ignored and only the open screen is drawn, unlike Minecraft, which
     * first draws the world and the HUD.
     */
    public void render(DeltaTracker deltaTracker, boolean renderLevel) {
        var window = minecraft.getWindow();
        int mouseX = (int) (minecraft.mouseHandler.xpos() * window.getGuiScaledWidth() / window.getScreenWidth());
        int mouseY = (int) (minecraft.mouseHandler.ypos() * window.getGuiScaledHeight() / window.getScreenHeight());
        minecraft.getMainRenderTarget().clear(false);
        GuiGraphics guiGraphics = new GuiGraphics(minecraft, minecraft.renderBuffers().bufferSource());
        if (minecraft.screen != null) {
            minecraft.screen.render(guiGraphics, mouseX, mouseY, deltaTracker.getGameTimeDeltaPartialTick(false));
        }
        guiGraphics.flush();
    }
}
