// Stand-in for Minecraft 1.21.1: net.minecraft.world.damagesource.CombatRules (no enchantment armor effectiveness).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class CombatRules {
    public static float getDamageAfterAbsorb(LivingEntity entity, float damage, DamageSource damageSource, float armorValue, float armorToughness) {
        float f = 2.0F + armorToughness / 4.0F;
        float f1 = Math.max(armorValue * 0.2F, Math.min(armorValue - damage / f, 20.0F));
        float f2 = f1 / 25.0F;
        // entity and damageSource go unused here.
        return damage * (1.0F - f2);
    }
}
