// Stand-in for Minecraft 1.12.2's net.minecraft.client.settings.GameSettings: GUI hidden (F1), debug screen (F3), GUI scale.
package net.minecraft.client.settings;

public class GameSettings {

	public boolean field_74319_N;
	public boolean field_74330_P;
	public int field_74335_Z;

}
