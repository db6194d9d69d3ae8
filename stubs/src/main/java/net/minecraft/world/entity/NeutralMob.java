// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.NeutralMob.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

/**
 * Only the target pair is declared, unlike Minecraft's anger-tracking interface.
 */
public interface NeutralMob {
    @Nullable
    LivingEntity getTarget();

    void setTarget(@Nullable LivingEntity livingEntity);
}
