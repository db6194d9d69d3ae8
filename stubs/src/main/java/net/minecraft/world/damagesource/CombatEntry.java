// Stand-in for Minecraft 1.21.1: net.minecraft.world.damagesource.CombatEntry (without fall data).
package net.minecraft.world.damagesource;

public record CombatEntry(DamageSource source, float damage) {
}
