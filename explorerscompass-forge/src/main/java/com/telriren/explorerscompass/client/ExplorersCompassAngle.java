/*
 * Supplies the compass needle's item property by forwarding every query to one
 * ExplorersCompassAngleState owned by this getter, so the eased rotation carries over between
 * calls.
 */
package com.telriren.explorerscompass.client;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ExplorersCompassAngle implements IItemPropertyGetter {

    private final ExplorersCompassAngleState state = new ExplorersCompassAngleState();

    @Override
    public float func_185085_a(final ItemStack stack, @Nullable final World world, @Nullable final EntityLivingBase entity) {
        return state.getRotation(stack, world, entity);
    }

}
