// Stand-in for Minecraft 1.21.1: the result of a ray trace.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    public double distanceTo(Entity entity) {
        double dx = this.location.x - entity.getX();
        double dy = this.location.y - entity.getY();
        double dz = this.location.z - entity.getZ();
        return dx * dx + dy * dy + dz * dz;
    }

    public abstract HitResult.Type getType();

    public Vec3 getLocation() {
        return this.location;
    }

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
