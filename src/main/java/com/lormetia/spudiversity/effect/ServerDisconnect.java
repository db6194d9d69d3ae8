/*
 * Harmful mob effect that calls m_21557_(true) on any Mob in m_6742_. In m_6386_ it calls
 * m_21557_(false) after the superclass version runs, and entities that are not a Mob are left
 * alone.
 */
package com.lormetia.spudiversity.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class ServerDisconnect extends MobEffect {

    public ServerDisconnect() {
        super(MobEffectCategory.HARMFUL, 11149858);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Mob mob) mob.m_21557_(true);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6386_(entity, attributes, amplifier);
        if (entity instanceof Mob mob) mob.m_21557_(false);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returns true for every duration and amplifier.
        return true;
    }
}
