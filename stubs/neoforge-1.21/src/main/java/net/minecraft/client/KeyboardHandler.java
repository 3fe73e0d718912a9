// Stand-in for Minecraft 1.21.1's net.minecraft.client.KeyboardHandler: key state; passes presses to the screen.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void keyPress(long window, int key, int scanCode, int action, int modifiers) {
        InputConstants.setKeyDown(key, action != GLFW.GLFW_RELEASE);
        // Releases reach no screen here; Minecraft's handler passes them to the screen's
        // keyReleased.
        if (action == GLFW.GLFW_RELEASE) {
            return;
        }
        if (key == GLFW.GLFW_KEY_TAB) {
            minecraft.setLastInputType(InputType.KEYBOARD_TAB);
        } else if (key >= GLFW.GLFW_KEY_RIGHT && key <= GLFW.GLFW_KEY_UP) {
            minecraft.setLastInputType(InputType.KEYBOARD_ARROW);
        }
        if (minecraft.screen != null) {
            minecraft.screen.keyPressed(key, scanCode, modifiers);
        }
    }
}
