// Stand-in for Minecraft 1.21.1: net.minecraft.world.effect.SaturationMobEffect (package-private).
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

class SaturationMobEffect extends InstantenousMobEffect {
    protected SaturationMobEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        if (!livingEntity.level().isClientSide && livingEntity instanceof Player player) {
            player.getFoodData().eat(amplifier + 1, 1.0F);
        }
        return true;
    }
}
