// Stand-in for Minecraft 1.21.1: net.minecraft.world.damagesource.CombatTracker (keeps the damage entries).
package net.minecraft.world.damagesource;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    private final List<CombatEntry> entries = new ArrayList<>();
    private final LivingEntity mob;
    private int lastDamageTime;

    public CombatTracker(LivingEntity mob) {
        this.mob = mob;
    }

    public void recordDamage(DamageSource source, float damage) {
        // Entries are never cleared here; the game drops them after combat ends.
        this.entries.add(new CombatEntry(source, damage));
        this.lastDamageTime = this.mob.tickCount;
    }
}
