// Stand-in for Minecraft 1.21.1: Turtle.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Turtle extends Animal {
    public Turtle(EntityType<? extends Turtle> entityType, Level level) {
        super(entityType, level);
    }
}
