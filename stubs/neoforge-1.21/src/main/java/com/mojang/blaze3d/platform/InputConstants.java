// Stand-in for Minecraft 1.21.1's com.mojang.blaze3d.platform.InputConstants: key state, as the keyboard handler holds it.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    private static final Set<Integer> held = new HashSet<>();

    public static boolean isKeyDown(long window, int key) {
        return held.contains(key);
    }

    /** Called by the keyboard handler as keys go down (true) and up. */
    public static void setKeyDown(int key, boolean down) {
        if (down) {
            held.add(key);
        } else {
            held.remove(key);
        }
    }
}
