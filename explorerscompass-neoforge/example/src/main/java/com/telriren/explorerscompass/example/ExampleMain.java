/*
 * Turns lines typed on standard input into calls on the client's mouse and keyboard handlers, or
 * into a screenshot, and renders a frame after each line so every command shows before the next is
 * read. Mouse state carries across lines: pressed remembers the left button for drag, and held
 * remembers keys toggled by hold. Reading stops at end of input, on quit, or once the screen has
 * closed.
 */
package com.telriren.explorerscompass.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.ClientTooltipComponentManager;

import org.lwjgl.glfw.GLFW;

/**
 * Plays the host: loads the mods found on the class path, opens the example screen and feeds it
 * the commands typed on standard input (positions in GUI units), drawing a frame after each.
 */
public final class ExampleMain {
    // GLFW's constants are inlined here: loading the GLFW class would need its native library.
    private static final Map<String, Integer> KEYS = Map.of("LEFT", GLFW.GLFW_KEY_LEFT, "RIGHT", GLFW.GLFW_KEY_RIGHT,
            "UP", GLFW.GLFW_KEY_UP, "DOWN", GLFW.GLFW_KEY_DOWN, "TAB", GLFW.GLFW_KEY_TAB, "ENTER", GLFW.GLFW_KEY_ENTER,
            "SPACE", GLFW.GLFW_KEY_SPACE, "ESCAPE", GLFW.GLFW_KEY_ESCAPE, "SHIFT", GLFW.GLFW_KEY_LEFT_SHIFT);

    public static void main(String[] args) throws Exception {
        // Every loading phase runs inline on this thread, and the progress callback does nothing.
        ModLoader.gatherAndInitializeMods(Runnable::run, Runnable::run, () -> {});
        ClientTooltipComponentManager.init();
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(new ExampleScreen());
        long window = mc.getWindow().getWindow();
        // Commands give GUI units; multiplying by the GUI scale gives the window coordinates the
        // mouse handler takes.
        double scale = mc.getWindow().getGuiScale();
        // pressed keeps the left button's state between lines, so drag presses once and keeps the
        // button down over later lines.
        boolean pressed = false;
        // A key added here by hold stays down until a second hold or a key command for it releases
        // it.
        Set<Integer> held = new HashSet<>();
        String help = "commands: move|click|drag|release X Y, key NAME|CODE, hold NAME|CODE (toggles), wheel N, shot FILE.png,"
                + " quit; key names: " + KEYS.keySet();
        System.out.println(help);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The loop also ends once mc.screen becomes null, for instance after the screen closes
        // itself.
        for (String line; (line = in.readLine()) != null && mc.screen != null;) {
            String[] w = line.trim().split("\\s+");
            try {
                switch (w[0]) {
                    case "move", "click", "drag", "release" -> {
                        mc.mouseHandler.onMove(window, Double.parseDouble(w[1]) * scale, Double.parseDouble(w[2]) * scale);
                        // click and drag press only when the button is not already down; move
                        // never presses, and release only lifts.
                        if (!pressed && !w[0].equals("move") && !w[0].equals("release")) {
                            mc.mouseHandler.onPress(window, GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS, 0);
                            pressed = true;
                        }
                        // click releases straight away, while drag leaves the button down until a
                        // later click or release, each of which first moves to its own position.
                        if (pressed && (w[0].equals("click") || w[0].equals("release"))) {
                            mc.mouseHandler.onPress(window, GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_RELEASE, 0);
                            pressed = false;
                        }
                    }
                    case "key", "hold" -> {
                        // Digits are a raw key code; a name is looked up in KEYS, and an unknown
                        // name yields null, whose unboxing throws the NullPointerException caught
                        // below.
                        int key = w[1].matches("\\d+") ? Integer.parseInt(w[1]) : KEYS.get(w[1].toUpperCase());
                        // down is true only for a hold whose key was not already held; a key
                        // command or a second hold falls through to the release.
                        boolean down = w[0].equals("hold") && held.add(key);
                        if (!down) {
                            held.remove(key);
                        }
                        // key sends a press and a release on the same line; hold sends only the
                        // press the first time and only the release the second time.
                        if (w[0].equals("key") || down) {
                            mc.keyboardHandler.keyPress(window, key, 0, GLFW.GLFW_PRESS, 0);
                        }
                        if (!down) {
                            mc.keyboardHandler.keyPress(window, key, 0, GLFW.GLFW_RELEASE, 0);
                        }
                    }
                    case "wheel" -> mc.mouseHandler.onScroll(window, 0, Double.parseDouble(w[1]));
                    case "shot" -> {
                        // Half a second of frames lets the eased parts settle.
                        for (int i = 0; i < 30; i++, Thread.sleep(16)) {
                            mc.gameRenderer.render(DeltaTracker.ZERO, true);
                        }
                        // The file name is used as given, so a relative name resolves against the
                        // working directory.
                        Screenshot.takeScreenshot(mc.getMainRenderTarget()).writeToFile(Path.of(w[1]));
                        System.out.println("saved " + w[1]);
                    }
                    case "quit" -> {
                        return;
                    }
                    default -> System.out.println(help);
                }
            } catch (IndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
                System.out.println(e + "; " + help);
            }
            mc.gameRenderer.render(DeltaTracker.ZERO, true);
        }
    }
}
