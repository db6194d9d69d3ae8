/*
 * Worn in a curio slot, the item keeps an effect and a flight grant tagged "edelweiss" active,
 * adds attack damage and attack speed modifiers, and lets DeathPreventionHandler try to stop the
 * wearer's death. It also grows or shrinks the player's "potato" slot count. Equip and unequip
 * call markDirty, which queues at most one pending refreshSlots per player on the server executor.
 * refreshSlots compares the current wearing state with PREV_HAS and changes the slot total by one
 * only when that state has flipped. PREV_HAS is seeded on login and respawn and cleared on logout.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.CharmPotatoes;
import com.lormetia.spudiversity.util.DeathPreventionHandler;
import com.lormetia.spudiversity.util.FlightUtil;
import com.lormetia.spudiversity.util.lang.CnLangUtil;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

/**
 * 逻辑:
 * 1. 基础效果: 佩戴时持续授予 SpEffect.InvisibleWaiting 效果和临时飞行 (FlightUtil).
 * 2. 饰品槽设计: 佩戴时 potato 槽位 +1，卸下时 -1。
 * 3. 属性加成: 攻击伤害 +2, 攻击速度 +10%.
 * 4. 触发效果: 死亡时尝试通过 DeathPreventionHandler 防止死亡。
 */
@EventBusSubscriber
public class EdelweissPotato extends Item implements ICurioItem {

    private static final ResourceLocation EDELWEISS_POTATO_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "edelweiss_potato");
    /**
     * Curios slot type name, used both to scan for the item and to resize the slot count.
     */
    private static final String SLOT_POTATO = "potato";

    private static final double ATTACK_DAMAGE_BONUS = 2.0;
    /**
     * Applied as a fraction with ADD_MULTIPLIED_TOTAL, so a base attack speed of 4.0 becomes 4.4.
     * The tooltip shows it as 10.
     */
    private static final double ATTACK_SPEED_BONUS = 0.10;

    // 用于记录上次检测时的佩戴状态
    private static final Map<UUID, Boolean> PREV_HAS = new HashMap<>();
    // 用于防止单 tick 内重复执行刷新
    private static final Set<UUID> DIRTY = new HashSet<>();

    public EdelweissPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder()
                .nutrition(9)
                .saturationModifier(1.0F)
                .build()));
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        ICurioItem.super.curioTick(slotContext, stack);

        // Renewed on every curio tick, like the flight grant below.
        FastMakeEntityUtil.FastEffect(slotContext.entity(), SpEffect.InvisibleWaiting, 1);

        // 授予临时飞行能力
        if (slotContext.entity() instanceof ServerPlayer player) {
            FlightUtil.grantFlight(player, "edelweiss");
        }
    }

    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        // 佩戴即授予飞行
        if (slotContext.entity() instanceof ServerPlayer player) {
            FlightUtil.grantFlight(player, "edelweiss");
            // Slot counts are not changed directly here. markDirty hands refreshSlots to the
            // server executor and merges repeated marks for the same player while one is still
            // pending.
            markDirty(player);
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        if (slotContext.entity() instanceof ServerPlayer player) {
            // refreshSlots decides from the slot contents whether the count shrinks, not from the
            // fact that this call happened.
            markDirty(player);
            // 卸下即撤回飞行
            FlightUtil.revokeFlight(player, "edelweiss");
        }
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        Multimap<Holder<Attribute>, AttributeModifier> modifiers = LinkedHashMultimap.create();
        modifiers.put(Attributes.ATTACK_DAMAGE, new AttributeModifier(EDELWEISS_POTATO_ID, ATTACK_DAMAGE_BONUS, AttributeModifier.Operation.ADD_VALUE));
        modifiers.put(Attributes.ATTACK_SPEED, new AttributeModifier(EDELWEISS_POTATO_ID, ATTACK_SPEED_BONUS, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        return modifiers;
    }

    // ==================== 饰品槽事件监听（动态增减槽位） ====================

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Records whether the item is already worn, so a later refresh reacts only to a real
            // change and does not add a slot for an item that was already on at login.
            initBaseline(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Only PREV_HAS is cleared here; the next login or respawn seeds it again.
        PREV_HAS.remove(event.getEntity().getUUID());
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            initBaseline(player);
        }
    }

    private static void initBaseline(ServerPlayer player) {
        UUID uuid = player.getUUID();
        PREV_HAS.put(uuid, hasAnyEquipped(player));
    }

    private static void markDirty(ServerPlayer player) {
        UUID uuid = player.getUUID();
        // add returns false while a refresh for this player is still queued, so several equip and
        // unequip calls before it runs lead to a single refresh.
        if (DIRTY.add(uuid)) {
            player.getServer().execute(() -> {
                // The mark is cleared before the refresh itself, so a change made after this point
                // queues a new refresh.
                DIRTY.remove(uuid);
                refreshSlots(player);
            });
        }
    }

    private static void refreshSlots(Player player) {
        // The player may have left the world between queueing and running.
        if (player.isRemoved()) return;

        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            ICurioStacksHandler h = handler.getCurios().get(SLOT_POTATO);
            // With no potato slot type for this player there is nothing to count or resize.
            if (h == null) return;

            int currentTotal = h.getSlots();
            boolean hasAny = false;
            for (int i = 0; i < currentTotal; i++) {
                if (h.getStacks().getStackInSlot(i).is(SpPotato.EdelweissPotato.get())) {
                    hasAny = true;
                    break;
                }
            }

            UUID uuid = player.getUUID();
            Boolean prevHas = PREV_HAS.get(uuid);

            // With no baseline, the current state becomes the baseline and no slot is added or
            // removed.
            if (prevHas == null) {
                PREV_HAS.put(uuid, hasAny);
                return;
            }

            if (hasAny != prevHas) {
                PREV_HAS.put(uuid, hasAny);

                // Example: with 2 potato slots, putting the item on gives 3, and taking it off
                // from 3 gives 2. The total never goes below 1.
                int delta = hasAny ? 1 : -1;
                CuriosApi.getSlotHelper().setSlotsForType(
                        SLOT_POTATO,
                        player,
                        Math.max(1, currentTotal + delta)
                );
            }
        });
    }

    private static boolean hasAnyEquipped(Player player) {
        // The one-element array lets the lambda set the result. With no curios inventory or no
        // potato slot type, false is returned.
        boolean[] found = {false};
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            ICurioStacksHandler h = handler.getCurios().get(SLOT_POTATO);
            if (h == null) return;
            for (int i = 0; i < h.getSlots(); i++) {
                if (h.getStacks().getStackInSlot(i).is(SpPotato.EdelweissPotato.get())) {
                    found[0] = true;
                    break;
                }
            }
        });
        return found[0];
    }

    // ==================== 触发效果：濒死防死 ====================

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (CurioCompat.hasItemInCurio(player, SpPotato.EdelweissPotato.get())) {
                // The event, the item and the value 120 are handed to DeathPreventionHandler,
                // which decides whether the death is stopped.
                DeathPreventionHandler.tryPreventDeath(player, event, SpPotato.EdelweissPotato.get(), 120);
            }
        }
    }

    // ==================== 提示词代码（混合模式） ====================

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag tooltipFlag) {
        // 1) 第一段：初始介绍 0-2 行
        for (int i = 0; i <= 2; i++) {
            // Indexes 0-2 come from the item's numbered tooltip keys and are styled as flavor
            // text; the effect lines below read indexes 4-7.
            tooltip.add(CharmPotatoes.flavor(CnLangUtil.FastMakeItemTooltip(SpPotato.EdelweissPotato, i)));
        }

        // 2) 第二段标题
        tooltip.add(CharmPotatoes.effectsHeader());

        // 3) 第三段效果 4-7 行
        for (int i = 4; i <= 7; i++) {
            tooltip.add(CharmPotatoes.body(CnLangUtil.FastMakeItemTooltip(SpPotato.EdelweissPotato, i)));
        }

        // 4) 第四段：属性加成数值
        tooltip.add(CharmPotatoes.live("tooltip.spudiversity.charm.edelweiss_attack_damage",
                formatNumber(ATTACK_DAMAGE_BONUS)));
        // The fraction 0.10 is multiplied by 100 before formatting, so 10 is shown.
        tooltip.add(CharmPotatoes.live("tooltip.spudiversity.charm.edelweiss_attack_speed",
                formatNumber(ATTACK_SPEED_BONUS * 100)));
    }

    private static String formatNumber(double value) {
        // Whole numbers print without decimals: 2.0 gives "2" and 10.0 gives "10". Other values
        // keep one decimal place, for example 12.5 gives "12.5".
        if (value == Math.floor(value)) return String.valueOf((long) value);
        return String.format("%.1f", value);
    }
}
