/*
 * Edible curio that adds +9 luck while worn and makes kills by the wearer roll the victim's loot
 * table a second time. @EventBusSubscriber registers the static death handler. It checks the
 * killer's curio slots, then generateExtraLoot builds an entity loot context, rolls the table and
 * spawns each non-empty result as an item entity near the victim. Exceptions during the roll are
 * caught and printed to stderr.
 */
package com.lormetia.spudiversity.item.ex;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.spudiversity.registry.SpPotato;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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
public class LootPotato extends Item implements ICurioItem {

    /**
     * The modifier id used for the luck bonus, so the curio's modifier is identified as this
     * item's.
     */
    private static final ResourceLocation LOOT_POTATO_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "loot_potato");
    public LootPotato(Properties properties) {
            super(properties
                .food(new FoodProperties.Builder()
                    .nutrition(6)
                    .saturationModifier(0.7f)
                    .build())
            );
        }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        // Rebuilt on every call with a single entry: a flat +9 to luck.
        Multimap<Holder<Attribute>, AttributeModifier> modifiers = LinkedHashMultimap.create();
            modifiers.put(Attributes.LUCK, new AttributeModifier(
                LOOT_POTATO_ID,
                9.0,
                AttributeModifier.Operation.ADD_VALUE
            ));
            return modifiers;
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // 检查死亡生物是否被玩家击杀
        if (event.getSource().getEntity() instanceof Player player) {
            // The killer is taken from getSource().getEntity(), the entity credited with the
            // damage, which may differ from the direct hitter.
            LivingEntity killedEntity = event.getEntity();


            // 检查玩家是否佩戴装备
            if (CurioCompat.hasItemInCurio(player, SpPotato.LootPotato.get())) {
                // 生成额外的掉落物
                generateExtraLoot(killedEntity, player);
            }
        }
    }

    /**
     * Rolls the victim's loot table again with the killer as attacker and spawns the results in
     * addition to the normal drops.
     */
    private static void generateExtraLoot(LivingEntity entity, Player killer) {
        // The cast to ServerLevel below depends on this check; on the client nothing happens.
        if (!entity.level().isClientSide) {
            try {
                // 获取生物的默认掉落表
                ResourceKey<LootTable> lootTableId = entity.getLootTable();
                // Victims whose loot table key is null get no extra drops.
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
                        // Luck enters the context only with an enchanted main-hand item; otherwise
                        // the +9 from this curio has no effect on this roll.
                        builder.withLuck(killer.getLuck());
                    }

                    // 生成掉落物
                    LootParams params = builder.create(LootContextParamSets.ENTITY);
                    // The lookup goes through the reloadable registries, so data pack reloads take
                    // effect here.
                    LootTable lootTable = entity.level().getServer().reloadableRegistries()
                        .getLootTable(lootTableId);

                    // 获取掉落物列表
                    List<ItemStack> drops = lootTable.getRandomItems(params);

                    // 在生物位置生成额外掉落物
                    for (ItemStack stack : drops) {
                        // Empty stacks are skipped.
                        if (!stack.isEmpty()) {
                            // 在生物位置稍微偏移生成掉落物实体
                            double offsetX = entity.getX() + (entity.getRandom().nextDouble() - 0.5) * 0.5;
                            double offsetY = entity.getY() + 0.5;
                            double offsetZ = entity.getZ() + (entity.getRandom().nextDouble() - 0.5) * 0.5;

                            // The stack is copied before being handed to the item entity.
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

                            // If an exception is thrown partway through the loop, drops already
                            // spawned remain and the rest are lost.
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
