// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.EntityDimensions (without attachments).
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

/**
 * Lacks Minecraft's fixed flag, so fixed and scalable sizes look alike.
 */
public record EntityDimensions(float width, float height, float eyeHeight) {
    private static float defaultEyeHeight(float height) {
        return height * 0.85F;
    }

    public static EntityDimensions scalable(float width, float height) {
        return new EntityDimensions(width, height, defaultEyeHeight(height));
    }

    public EntityDimensions withEyeHeight(float eyeHeight) {
        return new EntityDimensions(this.width, this.height, eyeHeight);
    }

    public AABB makeBoundingBox(double x, double y, double z) {
        float f = this.width / 2.0F;
        float f1 = this.height;
        return new AABB(x - (double) f, y, z - (double) f, x + (double) f, y + (double) f1, z + (double) f);
    }
}
