// Stand-in for Minecraft 1.21.1's net.minecraft.client.sounds.SoundManager: plays sounds (the stand-in has no audio).
package net.minecraft.client.sounds;

public class SoundManager {
}
