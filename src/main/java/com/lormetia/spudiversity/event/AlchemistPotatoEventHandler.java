/*
 * When a living attacker wearing an alchemist potato curio deals incoming damage to a living
 * entity, one potion is picked at random from the list stored on that potato. A copy of that
 * potion is spawned as a thrown potion five blocks above the target, falling onto it. Each step
 * returns early when there is no attacker, curio, stack, stored potion or potion effect, or when
 * the level is client side.
 */
package com.lormetia.spudiversity.event;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.spudiversity.registry.SpDataComponents;
import com.lormetia.spudiversity.registry.SpPotato;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class AlchemistPotatoEventHandler {

    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerHurt(LivingIncomingDamageEvent event) {
        // 检查伤害来源实体是否为生物
        Entity sourceEntity = event.getSource().getEntity();
        // Despite the method name, this runs for any living target hit by any living attacker, not
        // only players.
        if (!(sourceEntity instanceof LivingEntity attacker)) return;

        // 1. 检查是否装备了炼金术士土豆
        if (!CurioCompat.hasItemInCurio(attacker, SpPotato.AlchemistPotato.get())) return;

        // 2. 获取炼金术士土豆物品堆
        ItemStack potato = CurioCompat.findCurioItem(attacker, SpPotato.AlchemistPotato.get()).get();
        if (potato.isEmpty()) return;

        // 3. 获取存储的炼金术士药水列表
        List<ItemStack> potions = potato.getOrDefault(SpDataComponents.ALCHEMIST_POTIONS.get(), List.of());
        // A potato with no stored-potions component falls back to an empty list and does nothing.
        if (potions.isEmpty()) return;

        // 4. 随机抽取一个药水
        ItemStack selectedPotion = potions.get(RANDOM.nextInt(potions.size()));

        applySplashPotionEffect(event.getEntity(), selectedPotion, attacker.level());

    }

    private static void applySplashPotionEffect(LivingEntity target, ItemStack potionStack, Level level) {
        // Spawning entities is done only on the server; on the client this returns at once.
        if (!(level instanceof ServerLevel serverLevel)) return;

        PotionContents contents = potionStack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);

        // 收集所有效果
        List<MobEffectInstance> effects = new ArrayList<>();
        contents.getAllEffects().forEach(effects::add);

        if (effects.isEmpty()) return;

        // The target is passed as the constructor's entity, then the potion is moved 5 blocks
        // above it, falling at 0.5 blocks per tick, so it lands on the target.
        ThrownPotion thrownpotion = new ThrownPotion(serverLevel, target);

        // The copy keeps the stack stored on the potato unchanged by the thrown entity.
        ItemStack potionItem = potionStack.copy();

        thrownpotion.setItem(potionItem);
        thrownpotion.setPos(target.getX(), target.getY() + 5.0, target.getZ());
        thrownpotion.setDeltaMovement(0, -0.5, 0);

        serverLevel.addFreshEntity(thrownpotion);
    }
}
