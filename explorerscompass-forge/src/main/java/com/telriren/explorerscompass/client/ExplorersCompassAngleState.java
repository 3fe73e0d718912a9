/*
 * Computes a compass needle angle as a fraction of a full turn in [0, 1). getRotation picks the
 * holder or item frame, aims at the stored FoundX/FoundZ when the state is FOUND, otherwise spins
 * with world time, and then usually eases toward that target through wobble. The three fields hold
 * that easing, advanced at most once per world tick.
 */
package com.telriren.explorerscompass.client;

import com.telriren.explorerscompass.ExplorersCompass;
import com.telriren.explorerscompass.item.ExplorersCompassItem;
import com.telriren.explorerscompass.util.CompassState;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ExplorersCompassAngleState {

    private double rotation;
    private double rotationVelocity;
    private long lastUpdateTick;

    public float getRotation(final ItemStack stack, final World world, final EntityLivingBase entity) {
        // With no holder and no frame there is no position to aim from, so the needle rests at
        // zero.
        if (entity == null && !stack.func_82839_y()) {
            return 0F;
        }

        final boolean inFrame = stack.func_82839_y();
        final Entity entityToUse = inFrame ? stack.func_82836_z() : entity;
        World worldToUse = world;
        if (worldToUse == null) {
            worldToUse = entityToUse.field_70170_p;
        }
        if (worldToUse == null) {
            return 0F;
        }

        double rotate = 0.0D;
        if (stack.func_77973_b() == ExplorersCompass.explorersCompass) {
            final ExplorersCompassItem item = (ExplorersCompassItem)stack.func_77973_b();
            if (item.getCompassState(stack) == CompassState.FOUND && stack.func_77942_o()) {
                // Y is fixed at 0 because getAngleToPos reads only the horizontal offset.
                final BlockPos foundPos = new BlockPos(stack.func_77978_p().func_74762_e("FoundX"), 0, stack.func_77978_p().func_74762_e("FoundZ"));
                rotate = getAngleToPos(entityToUse, foundPos, inFrame);
            } else {
                rotate = getSpinAngle(worldToUse);
            }
        }

        // A held compass outside the client world returns the raw target and leaves the easing
        // state untouched.
        if (entity != null && !worldToUse.field_72995_K) {
            return (float)rotate;
        }

        return (float)wobble(worldToUse, rotate);
    }

    private double getAngleToPos(final Entity entity, final BlockPos pos, final boolean inFrame) {
        final double rotY = inFrame && entity instanceof EntityItemFrame ? ((EntityItemFrame)entity).field_174860_b.func_176736_b() * 90.0D : entity.field_70177_z;
        final double xDist = pos.func_177958_n() + 0.5D - entity.field_70165_t;
        final double zDist = pos.func_177952_p() + 0.5D - entity.field_70161_v;

        double angle = (Math.atan2(zDist, xDist) * 180.0D) / Math.PI;
        // Facing yaw 0 with the target due +X (angle 0) gives wrap(-90 / 360) = 0.75.
        return wrap((rotY - 90D - angle) / 360.0D);
    }

    private double getSpinAngle(final World world) {
        // World time 450 gives 450 % 360 = 90, so 0.25; the needle turns once every 360 ticks.
        return wrap(world.func_82737_E() % 360L / 360.0D);
    }

    private double wobble(final World world, double targetRotation) {
        if (world.func_82737_E() != lastUpdateTick) {
            lastUpdateTick = world.func_82737_E();

            double diff = targetRotation - rotation;
            // Folds the difference into [-0.5, 0.5) so the needle takes the short way: target 0.9
            // from 0.1 gives 0.8 - 1 = -0.2.
            diff -= Math.floor(diff + 0.5D);
            rotationVelocity += diff * 0.1D;
            rotationVelocity *= 0.8D;
            rotation = wrap(rotation + rotationVelocity);
        }
        return rotation;
    }

    private double wrap(double val) {
        val %= 1.0D;
        if (val < 0.0D) {
            val += 1.0D;
        }
        return val;
    }

}
