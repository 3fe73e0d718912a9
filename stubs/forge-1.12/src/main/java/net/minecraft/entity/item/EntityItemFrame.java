// Stand-in for Minecraft 1.12.2's net.minecraft.entity.item.EntityItemFrame: a frame hung facing one way.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class EntityItemFrame extends Entity {

	public EnumFacing field_174860_b;

	public EntityItemFrame(World world, EnumFacing facing) {
		super(world);
		field_174860_b = facing;
	}

}
