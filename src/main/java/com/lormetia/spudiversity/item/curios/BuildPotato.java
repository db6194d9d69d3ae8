/*
 * Worn in a curio slot, the item keeps speed, jump, regeneration and resistance effects on a
 * server-side player and adds knockback resistance and an attack speed reduction. When a wearer
 * lands a player-attack hit, each living entity inside the wearer's bounding box inflated by 7 is
 * handed to WaitingTick with its own increasing delay value. Each such task makes a separate
 * random roll, and every success deals 1% of the hit's damage as player-explosion damage, with
 * particles and sound. getThreshold sets the roll's cutoff from the player's stored active potato
 * pair.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.effect.LReffect;
import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.WaitingTick;
import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.registry.SpPotato;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@EventBusSubscriber
public class BuildPotato extends Item implements ICurioItem {
    /**
     * One fixed id is used for both modifiers, whatever slot the item sits in.
     */
    private static final ResourceLocation BUILD_POTATO_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "build_potato");

    public BuildPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder()
                .nutrition(9)
                .saturationModifier(1.0F)
                .build()));
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        ICurioItem.super.curioTick(slotContext, stack);
        if (slotContext.entity() instanceof ServerPlayer player) {
            FastMakeEntityUtil.FastEffect(player, LReffect.SuperSpeed, 1);
            // Jump and regeneration are only applied when none is active, so an existing instance
            // is left alone. Speed and resistance are reapplied every tick.
            if (!player.hasEffect(LReffect.SuperJump)) FastMakeEntityUtil.FastEffect(player, LReffect.SuperJump, 1);
            if (!player.hasEffect(MobEffects.REGENERATION)) FastMakeEntityUtil.FastEffect(player, MobEffects.REGENERATION, 1);
            FastMakeEntityUtil.FastEffect(player, MobEffects.DAMAGE_RESISTANCE, 2);
        }
    }

    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext,
            ResourceLocation id, ItemStack stack) {
        var modifiers = LinkedHashMultimap.<Holder<Attribute>, AttributeModifier>create();
        // Adding 1.0 brings knockback resistance to the attribute's maximum of 1, which removes
        // knockback entirely.
        modifiers.put(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(BUILD_POTATO_ID, 1.0, AttributeModifier.Operation.ADD_VALUE));
        // ADD_MULTIPLIED_TOTAL scales the final value by (1 + amount), so -0.20 leaves 80%: a base
        // attack speed of 4.0 becomes 3.2.
        modifiers.put(Attributes.ATTACK_SPEED, new AttributeModifier(BUILD_POTATO_ID, -0.20, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        return modifiers;
    }

    /**
     * 获取伤害传递触发阈值（百分比，nextInt(100) > 阈值则触发）
     */
    public static int getThreshold(LivingEntity user) {
        if (user instanceof Player player) {
            var store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            // Only the exact pair of active "for_love" and off "tangxing_potato" lowers the
            // cutoff. Any other combination, or a missing store, falls through to 70.
            if (store != null
                    && store.getActivePotato().equals("for_love")
                    && store.getActivePotatoOff().equals("tangxing_potato")) {
                // With -1 the roll nextInt(100) > -1 passes for every value 0..99, so every nearby
                // entity other than the attacker is hit.
                return -1;
            }
        }
        // With 70 the roll passes only for 71..99, which is 29 of 100 values, about a 29% chance
        // per entity.
        return 70;
    }

    /**
     * 伤害传递：对周围 7 格内除自身外的实体分配 1% 伤害，逐个延迟 tick 独立判定
     * 仅当攻击者的伤害源为 PlayerAttack 时生效（非玩家攻击无效）
     */
    @SubscribeEvent
    public static void OnLivingHurt(LivingIncomingDamageEvent event) {
        // 获取攻击者
        if (event.getSource().getEntity() instanceof LivingEntity user) {
            // 仅当伤害类型为玩家攻击时生效
            if (!event.getSource().is(DamageTypes.PLAYER_ATTACK)) return;
            // The curio check is on the attacker, not the victim, so it is the wearer's own hits
            // that spread.
            if (CurioCompat.hasItemInCurio(user, SpPotato.BuildPotato.get())) {
                // The box has no exclusions, so the list can hold the victim and the attacker; the
                // attacker is skipped later, inside each task.
                List<LivingEntity> entityList = user.level().getEntitiesOfClass(LivingEntity.class, user.getBoundingBox().inflate(7));
                int i = 0;
                int threshold = getThreshold(user);
                for (final LivingEntity entity : entityList) {
                    // i is incremented before scheduling, so the entities receive the delay values
                    // 1, 2, 3 and so on in list order.
                    i++;
                    WaitingTick.schedule(i, () -> {
                        // The draw uses the target's own random source and happens when the task
                        // runs; threshold was fixed before any task was queued.
                        if (entity.getRandom().nextInt(100) > threshold) {
                            if (entity == user) return;
                            // A 10-damage hit gives 0.1 damage on each successful roll.
                            FastMakeEntityUtil.FastHurt(entity, user, event.getAmount() * 0.01f, DamageTypes.PLAYER_EXPLOSION);
                            Level entityLevel = entity.level();
                            // Particles and sound are only sent when the entity is in a server
                            // level, the type that provides sendParticles.
                            if(entityLevel instanceof ServerLevel level){
                                level.sendParticles(ParticleTypes.EXPLOSION, entity.getX(),entity.getY(),entity.getZ(),3,0.1,0.1,0.1,0);
                                level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 1.0F, 1.0F);
                            }
                        }
                    });
                }
                i = 0;
            }
        }
    }

}
