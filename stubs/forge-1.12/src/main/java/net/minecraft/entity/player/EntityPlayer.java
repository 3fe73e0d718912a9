// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayer: profile, inventory, XP level and capabilities.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {

	public InventoryPlayer field_71071_by = new InventoryPlayer();
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public int field_71068_ca;
	private final GameProfile field_146106_i;

	public EntityPlayer(World world, GameProfile profile) {
		super(world);
		field_146106_i = profile;
	}

	public GameProfile func_146103_bH() {
		return field_146106_i;
	}

	@Override
	public ItemStack func_184614_ca() {
		return field_71071_by.func_70448_g();
	}

	@Override
	public ItemStack func_184592_cb() {
		return field_71071_by.field_184439_c.get(0);
	}

}
