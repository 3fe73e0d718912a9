// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLivingBase: a living entity with two hands.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {

	public EntityLivingBase(World world) {
		super(world);
	}

	public abstract ItemStack func_184614_ca();

	public abstract ItemStack func_184592_cb();

	public ItemStack func_184586_b(EnumHand hand) {
		return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
	}

}
