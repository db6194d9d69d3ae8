// Stand-in for Minecraft 1.21.1: Guardian.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Guardian extends Monster {
    public Guardian(EntityType<? extends Guardian> entityType, Level level) {
        super(entityType, level);
    }
}
