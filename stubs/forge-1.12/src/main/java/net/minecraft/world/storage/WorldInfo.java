// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.WorldInfo: total world time and the cheats flag.
package net.minecraft.world.storage;

public class WorldInfo {

	private long field_82575_g;
	private boolean field_76110_t;

	public long func_82573_f() {
		return field_82575_g;
	}

	public void func_82572_b(long time) {
		field_82575_g = time;
	}

	public boolean func_76086_u() {
		return field_76110_t;
	}

	public void func_176121_c(boolean allowCommands) {
		field_76110_t = allowCommands;
	}

}
