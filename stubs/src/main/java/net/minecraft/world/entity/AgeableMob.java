// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.AgeableMob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected int age;
    protected int forcedAge;

    protected AgeableMob(EntityType<? extends AgeableMob> entityType, Level level) {
        super(entityType, level);
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * forced is ignored here; Minecraft also adds the gain to forcedAge when forced.
     */
    public void ageUp(int amount, boolean forced) {
        int i = this.getAge();
        i += amount * 20;
        if (i > 0) {
            i = 0;
        }
        this.setAge(i);
        if (this.getAge() == 0) {
            this.setAge(this.forcedAge);
        }
    }

    public void ageUp(int amount) {
        this.ageUp(amount, false);
    }

    public boolean isBaby() {
        return this.getAge() < 0;
    }
}
