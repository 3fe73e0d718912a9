// Stand-in for Minecraft 1.21.1's net.minecraft.Util: the monotonic clock.
package net.minecraft;

public class Util {
    public static long getMillis() {
        return System.nanoTime() / 1000000L;
    }
}
