/*
 * Crystal potato: eating it makes "crystal_potato" the player's active potato through
 * PotatoItemBase, and event handlers supply the passive effects. A server player-tick handler
 * keeps +10 luck and +10 max-health modifiers on players whose active potato matches, and strips
 * them from everyone else. A death handler cancels a player's death when their food level is above
 * 15, drains all their hunger, and does this at most once per 1200 ms per player. A logout handler
 * clears that player's entry in the static cooldownMap, which it shares with the death handler.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.item.base.PotatoItemBase;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.PerpetualPotatoes;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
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
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class CrystalPotato extends PotatoItemBase {
    /**
     * The same id is used for both modifiers, so each attribute holds at most one of them and
     * removal by id finds it.
     */
    private static final ResourceLocation CRYSTAL_POTATO_ID =
            ResourceLocation.fromNamespaceAndPath("spudiversity", "crystal_potato");

    // 死亡保护的冷却时间Map (玩家UUID -> 上次触发时间)
    private static final Map<String, Long> cooldownMap = new HashMap<>();
    // 冷却时间（毫秒）
    private static final long COOLDOWN_TIME = 1200L;

    public CrystalPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()), "crystal_potato");
    }

    @Override
    protected void applyCrystalEffect(Player player) {
        // Crystal Potato doesn't have instant effect, it has passive capability
        // Effect is applied in the player tick handler below
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext context, List<Component> tTip, TooltipFlag flag) {
        // Tag
        tTip.add(PerpetualPotatoes.tag());

        // 风味描述
        tTip.add(PerpetualPotatoes.flavor(LangUtil.FastMakeItemTooltip(SpPotato.CrystalPotato, 0)));

        // 效果
        tTip.add(PerpetualPotatoes.effectsHeader());
        // Keys 1 to 3 are the effect lines, while key 0 above is the flavour line and key 4 below
        // is the obtaining line.
        for (int i = 1; i <= 3; i++) {
            tTip.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpPotato.CrystalPotato, i)));
        }

        // 获取方式
        tTip.add(PerpetualPotatoes.obtainHeader());
        tTip.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpPotato.CrystalPotato, 4)));

        // 活跃状态指示
        PerpetualPotatoes.appendActiveStatus(tTip, false);
    }
    
    @SubscribeEvent
    public static void LivingUpdate(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // Attributes and health are only changed on the server side.
        if (player.level().isClientSide) return;
        
        PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
        if (store == null) return;
        
        // Runs every tick. applyCrystalPotato adds nothing once both modifiers exist, and removal
        // by id does nothing when they are absent, so switching to another potato strips the bonus
        // on the next tick.
        if (store.getActivePotato().equals("crystal_potato")) {
            applyCrystalPotato(player);
        } else {
            AttributeInstance luckAttr = player.getAttribute(Attributes.LUCK);
            if (luckAttr != null) {
                luckAttr.removeModifier(CRYSTAL_POTATO_ID);
            }
            AttributeInstance healAttr = player.getAttribute(Attributes.MAX_HEALTH);
            if (healAttr != null) {
                healAttr.removeModifier(CRYSTAL_POTATO_ID);
                // 当生命修饰符移除后，确保当前生命值不超过新的生命值上限
                if (player.getHealth() > player.getMaxHealth()) {
                    // Example: at 30 of 30 health, removing the +10 drops the max to 20, so health
                    // is clamped from 30 to 20.
                    player.setHealth(player.getMaxHealth());
                }
            }
        }
    }
    
    // 死亡保护：饥饿值足够时，消耗全部饥饿值抵挡一次死亡
    @SubscribeEvent
    public static void LivingDeath(LivingDeathEvent event) {
        // 检查是否是玩家死亡
        if (event.getEntity() instanceof Player player) {
            PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            if (store == null) return;
            
            // 检查是否是无量薯
            if (store.getActivePotato().equals("crystal_potato")) {
                // 获取玩家UUID
                String playerKey = player.getStringUUID();
                
                // 检查冷却时间
                long currentTime = System.currentTimeMillis();
                // Passes on a player's first trigger or on one at least 1200 ms after the last, so
                // a second death within that window is not prevented.
                if (!cooldownMap.containsKey(playerKey) || 
                    (currentTime - cooldownMap.get(playerKey)) >= COOLDOWN_TIME) {
                    // 如果饥饿值较低则不触发保护
                    int foodLevel = player.getFoodData().getFoodLevel();
                    // Protection needs a food level of 16 or more. At 15 or below the player dies
                    // normally and no cooldown is recorded.
                    if (foodLevel <= 15) {
                        return;
                    }

                    // 消耗全部饥饿值
                    player.getFoodData().setFoodLevel(0);
                    player.getFoodData().setSaturation(0.0F); // 设置饱和度为0
                    player.getFoodData().setExhaustion(0.0F); // 设置消耗度为0

                    // 记录冷却时间
                    cooldownMap.put(playerKey, currentTime);

                    // 取消死亡事件，防止玩家真的"死亡"
                    event.setCanceled(true);

                    // 恢复部分生命值
                    player.setHealth(1.0F);
                }
            }
        }
    }
    
    // 清理玩家登出后的冷却时间数据，防止内存泄漏
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        String playerKey = event.getEntity().getStringUUID();
        // Removing the entry on logout keeps the map limited to players who have logged in this
        // session, and any cooldown in progress is forgotten when the player rejoins.
        cooldownMap.remove(playerKey);
    }
    
    private static void applyCrystalPotato(Player player) {
        AttributeInstance luckAttr = player.getAttribute(Attributes.LUCK);
        // Adding the modifier only when it is absent stops the tick handler from stacking a new
        // one every tick. A transient modifier is not saved with the player, and the tick handler
        // puts it back after the player loads.
        if (luckAttr != null && luckAttr.getModifier(CRYSTAL_POTATO_ID) == null) {
            luckAttr.addTransientModifier(new AttributeModifier(
                    CRYSTAL_POTATO_ID,
                    10,
                    AttributeModifier.Operation.ADD_VALUE
            ));
        }
        
        AttributeInstance healAttr = player.getAttribute(Attributes.MAX_HEALTH);
        if (healAttr != null && healAttr.getModifier(CRYSTAL_POTATO_ID) == null) {
            // Max and current health are read before the modifier raises the max, because the
            // rescale below needs the old values.
            float oldMax = player.getMaxHealth();
            float oldHealth = player.getHealth();
            
            healAttr.addTransientModifier(new AttributeModifier(
                    CRYSTAL_POTATO_ID,
                    10,
                    AttributeModifier.Operation.ADD_VALUE
            ));
            
            // 计算新的最大生命值
            float newMax = player.getMaxHealth();
            
            // 根据原生命值百分比计算
            if (oldMax <= 0) return;
            
            // 如果原来就是满血，应用新效果后直接回满
            if (oldHealth >= oldMax - 0.01f) {  // 使用容差避免浮点精度问题
                // Example: full health at 20 of 20 becomes 30 of 30 once the max rises by 10, and
                // the 0.01 tolerance counts 19.995 as full.
                player.setHealth(newMax);
            } else {
                // 原来不是满血，按比例计算：(oldHealth / oldMax) * newMax
                float newHealth = (oldHealth * newMax) / oldMax;
                // Keeps the same fraction of health: 10 of 20 becomes 10 * 30 / 20 = 15 of 30.
                player.setHealth(Math.min(newHealth, newMax));  // 保证不超过新最大值
            }
        }
    }
}
