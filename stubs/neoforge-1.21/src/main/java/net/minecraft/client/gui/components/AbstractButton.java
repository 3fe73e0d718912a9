// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.components.AbstractButton: pressed by a click, Enter or Space.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress();

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress();
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (active && visible && (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_SPACE || keyCode == GLFW.GLFW_KEY_KP_ENTER)) {
            // Minecraft passes the client's sound manager here; the null works only because this
            // stub's playDownSound does nothing.
            playDownSound(null);
            onPress();
            return true;
        }
        return false;
    }
}
