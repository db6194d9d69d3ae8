// Stand-in for Minecraft 1.21.1: Panda.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Panda extends Animal {
    public Panda(EntityType<? extends Panda> entityType, Level level) {
        super(entityType, level);
    }
}
