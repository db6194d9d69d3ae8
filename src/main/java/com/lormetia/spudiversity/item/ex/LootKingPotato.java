/*
 * Edible curio that, while worn, keeps strength and absorption effects present, adds attack,
 * armour and luck modifiers, and makes kills by the wearer roll the victim's loot table a second
 * time. @EventBusSubscriber registers the static death handler. It checks the killer's curio slots
 * and passes victim and killer to generateExtraLoot. That method builds an entity loot context,
 * rolls the victim's own table, and spawns each non-empty result as a scattered item entity. Any
 * exception during the roll is caught and printed to stderr, so the death still completes.
 */
package com.lormetia.spudiversity.item.ex;

import com.lormetia.legendreliclib.effect.LReffect;
import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpPotato;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@EventBusSubscriber
public class LootKingPotato extends Item implements ICurioItem {
    /**
     * One id is shared by all three modifiers; they sit on different attributes, so they do not
     * replace each other.
     */
    private static final ResourceLocation LOOT_KING_POTATO_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "loot_king_potato");

    public LootKingPotato(Properties properties) {
        super(properties
            .food(new FoodProperties.Builder()
                .nutrition(9)
                .saturationModifier(1.0f)
                .build())
        );
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        ICurioItem.super.curioTick(slotContext, stack);
        // Only server-side players are handled, so client ticks of the same curio do nothing here.
        if (slotContext.entity() instanceof ServerPlayer player){
            // Effects are reapplied only once absent, so they are refreshed after expiry rather
            // than on every tick.
            if (!player.hasEffect(LReffect.SUPER_STRENGTH)){
                FastMakeEntityUtil.FastEffect(player, LReffect.SUPER_STRENGTH,1);
            }
            if (!player.hasEffect(MobEffects.ABSORPTION)){
                FastMakeEntityUtil.FastEffect(player, MobEffects.ABSORPTION,2);
            }
        }

    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
            // A fresh multimap is built on each call. ADD_MULTIPLIED_TOTAL with 0.1 scales the
            // final value by 1.1, for example attack 10 becomes 11 and armour 20 becomes 22, while
            // luck gets a flat +9.
            Multimap<Holder<Attribute>, AttributeModifier> modifiers = LinkedHashMultimap.create();

            // 攻击力提升10%
            modifiers.put(Attributes.ATTACK_DAMAGE, new AttributeModifier(
                LOOT_KING_POTATO_ID,
                0.1,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            ));

            // 护甲值提升10%
            modifiers.put(Attributes.ARMOR, new AttributeModifier(
                LOOT_KING_POTATO_ID,
                0.1,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            ));

            // 大幅提升幸运值
            modifiers.put(Attributes.LUCK, new AttributeModifier(
                LOOT_KING_POTATO_ID,
                9.0,
                AttributeModifier.Operation.ADD_VALUE
            ));

            return modifiers;
        }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // 检查死亡生物是否被玩家击杀
        if (event.getSource().getEntity() instanceof Player player) {
            // getSource().getEntity() is the responsible entity, so a player credited through the
            // damage source counts as the killer, not just direct hits.
            LivingEntity killedEntity = event.getEntity();


            // 检查玩家是否佩戴装备
            if (CurioCompat.hasItemInCurio(player, SpPotato.LootKingPotato.get())) {
                // 生成额外的掉落物
                generateExtraLoot(killedEntity, player);
            }
        }
    }
    /**
     * Rolls the victim's loot table once more with the killer as attacker; the normal drops are
     * unaffected and these are extra.
     */
    private static void generateExtraLoot(LivingEntity entity, Player killer) {
        // The ServerLevel cast below is valid only because of this side check.
        if (!entity.level().isClientSide) {
            try {
                // 获取生物的默认掉落表
                ResourceKey<LootTable> lootTableId = entity.getLootTable();
                // Entities without a loot table key are skipped silently.
                if (lootTableId != null) {
                    // 构建掉落表上下文
                    LootParams.Builder builder = new LootParams.Builder((ServerLevel) entity.level())
                        .withParameter(LootContextParams.THIS_ENTITY, entity)
                        .withParameter(LootContextParams.ORIGIN, entity.position())
                        .withParameter(LootContextParams.DAMAGE_SOURCE, entity.damageSources().playerAttack(killer))
                        .withParameter(LootContextParams.ATTACKING_ENTITY, killer)
                        .withParameter(LootContextParams.LAST_DAMAGE_PLAYER, killer);

                    // 添加幸运值影响
                    if (killer.getMainHandItem().isEnchanted()) {
                        // Without an enchanted main-hand item the context keeps its default luck,
                        // so the +9 luck from this curio does not reach the roll.
                        builder.withLuck(killer.getLuck());
                    }

                    // 生成掉落物
                    LootParams params = builder.create(LootContextParamSets.ENTITY);
                    // The table comes from the server's reloadable registries, so data pack
                    // reloads change what is rolled.
                    LootTable lootTable = entity.level().getServer().reloadableRegistries()
                        .getLootTable(lootTableId);

                    // 获取掉落物列表
                    List<ItemStack> drops = lootTable.getRandomItems(params);

                    // 在生物位置生成额外掉落物
                    for (ItemStack stack : drops) {
                        // Empty stacks from the roll are skipped instead of spawning empty item
                        // entities.
                        if (!stack.isEmpty()) {
                            // 在生物位置稍微偏移生成掉落物实体
                            double offsetX = entity.getX() + (entity.getRandom().nextDouble() - 0.5) * 0.5;
                            double offsetY = entity.getY() + 0.5;
                            double offsetZ = entity.getZ() + (entity.getRandom().nextDouble() - 0.5) * 0.5;

                            // A copy is passed so the spawned entity does not hold the list's
                            // stack directly.
                            ItemEntity itemEntity = new ItemEntity(
                                entity.level(),
                                offsetX,
                                offsetY,
                                offsetZ,
                                stack.copy()
                            );

                            // 设置掉落物的速度，让它们散开
                            itemEntity.setDeltaMovement(
                                (entity.getRandom().nextDouble() - 0.5) * 0.2,
                                0.2,
                                (entity.getRandom().nextDouble() - 0.5) * 0.2
                            );

                            // 设置掉落物的拾取延迟，避免立即被拾取
                            itemEntity.setPickUpDelay(10);

                            // Nothing is dropped unless this is reached, so an exception earlier
                            // in the loop leaves the remaining drops unspawned.
                            entity.level().addFreshEntity(itemEntity);
                        }
                    }
                }
            } catch (Exception e) {
                // 记录错误日志，但不中断游戏
                System.err.println("Failed to generate extra loot: " + e.getMessage());
            }
        }
    }
}
