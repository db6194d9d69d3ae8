// Stand-in for the LegendRelicLib library: stack managers registered by id.
package com.lormetia.legendreliclib.lib.util.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;

public class RegisteredStackManager implements IStackManager {
    private final int maxStacks;
    private final Map<UUID, Integer> stacks = new HashMap<>();

    public RegisteredStackManager(int maxStacks) {
        this.maxStacks = maxStacks;
    }

    @Override
    public int getCurrentStacks(LivingEntity entity) {
        return stacks.getOrDefault(entity.getUUID(), 0);
    }

    @Override
    public void addStacks(LivingEntity entity, int amount) {
        int value = Math.max(0, Math.min(maxStacks, getCurrentStacks(entity) + amount));
        stacks.put(entity.getUUID(), value);
    }

    public static class Registry {
        private static final Map<String, IStackManager> MANAGERS = new HashMap<>();

        /** The manager of {@code id}, made on first registration. */
        public static synchronized IStackManager register(String id, int maxStack) {
            return MANAGERS.computeIfAbsent(id, k -> new RegisteredStackManager(maxStack));
        }
    }
}
