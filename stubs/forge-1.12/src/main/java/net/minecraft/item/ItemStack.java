// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemStack: an item, a count, an NBT tag and the frame holding it.
package net.minecraft.item;

import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

	public static final ItemStack field_190927_a = new ItemStack((Item) null);
	private final Item field_151002_e;
	private int field_77994_a;
	private NBTTagCompound field_77990_d;
	private EntityItemFrame field_82843_f;

	public ItemStack(Item item) {
		field_151002_e = item;
		field_77994_a = item == null ? 0 : 1;
	}

	public boolean func_190926_b() {
		return this == field_190927_a || field_151002_e == null || field_77994_a <= 0;
	}

	public Item func_77973_b() {
		return field_151002_e;
	}

	public boolean func_77942_o() {
		return !func_190926_b() && field_77990_d != null;
	}

	public NBTTagCompound func_77978_p() {
		return field_77990_d;
	}

	public void func_77982_d(NBTTagCompound tag) {
		field_77990_d = tag;
	}

	public boolean func_82839_y() {
		return field_82843_f != null;
	}

	public EntityItemFrame func_82836_z() {
		return field_82843_f;
	}

	public void func_82842_a(EntityItemFrame frame) {
		field_82843_f = frame;
	}

	/**
	 * Prints count, registry name and tag here, while Minecraft prints count, unlocalized name and
	 * damage.
	 */
	@Override
	public String toString() {
		return func_190926_b() ? "empty" : field_77994_a + "x" + field_151002_e.getRegistryName() + (field_77990_d != null ? " " + field_77990_d : "");
	}

}
