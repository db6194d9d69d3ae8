// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.TamableAnimal.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    /**
     * Nothing sets this, so isTame always gives false. Minecraft reads a synced flag instead.
     */
    private boolean tame;

    protected TamableAnimal(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    public boolean isTame() {
        return this.tame;
    }
}
