package com.lormetia.spudiversity.Item.ex;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class FeibuPotato extends Item {
    public FeibuPotato(Properties properties) {

        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(0.5f)
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Runs only when level.f_46443_ is false and the eater is a Player. Otherwise only the
        // superclass result applies.
        if (!level.f_46443_ && entity instanceof Player player) {
            // Apply effects to the player
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 1));
            // 40 ticks is 2 seconds, shorter than the 100 ticks above; amplifier 1 shows as level
            // II.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, 1));

            // Nearby Entities take area effect harm
            AABB area = new AABB(player.m_20185_() - 5, player.m_20186_() - 5, player.m_20189_() - 5,
                    player.m_20185_() + 5, player.m_20186_() + 5, player.m_20189_() + 5);
            // The box spans ±5 on each axis, so x 100 gives 95 to 105. The eater is filtered out,
            // so only others get these 100-tick, amplifier-4 (level V) effects.
            level.m_45976_(LivingEntity.class, area).stream()
                    .filter(e -> e != player)
                    .forEach(e -> {
                        e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 4));
                        e.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 4));
                    });
        }
        return super.m_5922_(stack, level, entity);
    }
}
