// Stand-in for Minecraft 1.21.1: Rabbit.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Rabbit extends Animal {
    public Rabbit(EntityType<? extends Rabbit> entityType, Level level) {
        super(entityType, level);
    }
}
