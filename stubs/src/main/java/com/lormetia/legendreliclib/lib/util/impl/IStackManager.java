// Stand-in for the LegendRelicLib library: a per-entity counter of stacks with a maximum.
package com.lormetia.legendreliclib.lib.util.impl;

import net.minecraft.world.entity.LivingEntity;

public interface IStackManager {

    int getCurrentStacks(LivingEntity entity);

    /** Adds (or with a negative amount removes) stacks, kept within 0..max. */
    void addStacks(LivingEntity entity, int amount);
}
