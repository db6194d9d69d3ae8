/*
 * Eatable epic food that, when a server player eats it, sets the capability's "off" active potato
 * to "tangxing_potato" and syncs the capabilities. A server-side tick listener then drains
 * saturation and keeps an attack damage modifier and fire resistance in place. It grants flight
 * only while "for_love" is also the active potato. When the crystal type is not active, flight is
 * revoked and the modifier removed. A lowest-priority damage listener ignites victims of a player
 * holding this state and cancels out fire-type damage that player takes.
 */
package com.lormetia.spudiversity.item.speaical;

import com.lormetia.legendreliclib.lib.util.ArmorPiercingUtil;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;
import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.event.PlayerEventHandler;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.FlightUtil;
import com.lormetia.spudiversity.util.PerpetualPotatoes;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class TangxingPotato extends Item {
    /**
     * The fixed id lets the tick handler see whether the modifier is already present, and remove
     * it, without stacking copies.
     */
    public static final ResourceLocation ATTACK_DAMAGE_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "tangxing_attack_damage");

    /** 唐星状态的水晶类型标识 */
    public static final String CRYSTAL_TYPE = "tangxing_potato";

    public TangxingPotato(Properties properties) {
        // Without alwaysEdible, this can only be eaten while the player is hungry; nutrition is 10
        // with saturation modifier 1.0.
        super(properties.food(new FoodProperties.Builder().nutrition(10).saturationModifier(1.0f).build())
                .rarity(Rarity.EPIC));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof ServerPlayer player) {
            PlayerPermanentAbilities abilities = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            if (abilities != null) {
                // The sync runs even when the capability is missing, and it runs before super
                // consumes the item.
                abilities.setActivePotatoOff(CRYSTAL_TYPE);
            }
            PlayerEventHandler.syncCapabilities(player);
        }
        return super.finishUsingItem(stack, level, entity);
    }

    /**
     * 在指定位置创建爆炸效果
     */
    private static void createExplosion(Level level, double x, double y, double z) {
        // Nothing happens on a client level. ExplosionInteraction.NONE with power 2 damages
        // entities but breaks no blocks.
        if (level instanceof ServerLevel serverLevel) {
            // 创建爆炸
            level.explode(null, x, y, z, 2.0F, Level.ExplosionInteraction.NONE);

            // 创建火焰粒子效果
            for (int i = 0; i < 20; i++) {
                // Each of the 20 flames gets x and z values in [-1, 1) and a y value in [0, 2),
                // which biases the burst upward.
                double velocityX = (Math.random() - 0.5) * 2.0;
                double velocityY = Math.random() * 2.0;
                double velocityZ = (Math.random() - 0.5) * 2.0;

                serverLevel.sendParticles(
                        ParticleTypes.FLAME,
                        x, y, z,
                        1,
                        velocityX, velocityY, velocityZ,
                        0.1
                );
            }
        }
    }

    /**
     * 应用永久效果（攻击力和火焰抗性）
     */
    private static void applyPermanentEffects(Player player) {
        // 应用攻击力加成
        AttributeInstance attackAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);
        // Transient modifiers are not saved with the player, so the per-tick call adds it back
        // after a reload, and the null check keeps it to a single copy.
        if (attackAttr != null && attackAttr.getModifier(ATTACK_DAMAGE_ID) == null) {
            attackAttr.addTransientModifier(new AttributeModifier(
                    ATTACK_DAMAGE_ID,
                    8.0,
                    AttributeModifier.Operation.ADD_VALUE
            ));
        }

        // 应用火焰抗性（靠 tick 事件持续刷新）
        FastMakeEntityUtil.FastEffect(player, MobEffects.FIRE_RESISTANCE, 1);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if ((Object) event.getEntity() instanceof Player player) {
            // Attribute, saturation and flight changes are made on the server side only.
            if (player.level().isClientSide) return;

            PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            if (store == null) return;

            // 仅当水晶激活时，清空饱和度并持续施加攻击力与火焰抗性
            if (store.getActivePotatoOff().equals(CRYSTAL_TYPE)) {
                FoodData foodData = player.getFoodData();
                // With saturation at 0 every tick, exhaustion comes straight out of the food bar;
                // StarPotato's listener refills food while "for_love" is active.
                foodData.setSaturation(0.0F);

                // 持续刷新永久效果（攻击力属性 + 火焰抗性状态）
                applyPermanentEffects(player);

                // 若爱之土豆也激活，授予飞行；否则撤销
                if ("for_love".equals(store.getActivePotato())) {
                    // Grant and revoke both use the key "tangxing", so the revoke in either branch
                    // pairs with this grant.
                    FlightUtil.grantFlight(player, "tangxing");
                } else {
                    FlightUtil.revokeFlight(player, "tangxing");
                }
            } else {
                // 水晶未激活，撤销飞行、移除攻击力修饰
                FlightUtil.revokeFlight(player, "tangxing");

                AttributeInstance attackAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);
                // The hasModifier guard means the removal is only attempted when the modifier is
                // actually present.
                if (attackAttr != null && attackAttr.hasModifier(ATTACK_DAMAGE_ID)) {
                    attackAttr.removeModifier(ATTACK_DAMAGE_ID);
                }
            }
        }
    }

    /**
     * LOWEST priority runs this after the other listeners, so the zeroed amounts below override
     * any amount they set.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingHurt(LivingIncomingDamageEvent event) {
        // The attacker and victim checks are separate blocks, so a player who hurts themself while
        // in this state passes through both.
        if (event.getSource().getEntity() instanceof Player player) {
            PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            LivingEntity target = event.getEntity();
            if (store != null && store.getActivePotatoOff().equals(CRYSTAL_TYPE)) {
                // A victim is set on fire for 15 seconds on every hit, and the fire is renewed
                // each time.
                target.igniteForSeconds(15.0f);
                ArmorPiercingUtil.addArmorPiercingEffect(target, player, 1, 1.0f);
            }
        }
        if (event.getEntity() instanceof Player player) {
            PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            if (store != null && store.getActivePotatoOff().equals(CRYSTAL_TYPE)) {
                // Each check zeroes the amount without cancelling the event. For example, a player
                // in this state standing in lava takes 0 damage from the LAVA source.
                if (event.getSource().is(DamageTypes.ON_FIRE)) event.setAmount(0);
                if (event.getSource().is(DamageTypes.IN_FIRE)) event.setAmount(0);
                if (event.getSource().is(DamageTypes.LAVA)) event.setAmount(0);
                if (event.getSource().is(DamageTypes.UNATTRIBUTED_FIREBALL)) event.setAmount(0);
                if (event.getSource().is(DamageTypes.FIREBALL)) event.setAmount(0);
            }
        }
    }

    @Override
    public Component getName(ItemStack stack) {
        return AdvancedGradientTextHelper.createGradientText(
                super.getDescription().getString(),
                ColorPreset.ORANGE_FIRE,
                AdvancedGradientTextHelper.GradientMode.WAVE
        );
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(PerpetualPotatoes.tag());
        // The indices follow this layout: 0 is flavor, 1 is the lead line, 2–7 are effect lines
        // and 8–10 are obtain lines, and 1 to 10 are shown only with Shift held.
        tooltip.add(PerpetualPotatoes.flavor(LangUtil.FastMakeItemTooltip(SpPotato.TangxingPotato, 0)));

        if (Screen.hasShiftDown()) {
            tooltip.add(PerpetualPotatoes.effectsHeader());
            tooltip.add(PerpetualPotatoes.lead(LangUtil.FastMakeItemTooltip(SpPotato.TangxingPotato, 1)));
            for (int i = 2; i <= 7; i++) {
                tooltip.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpPotato.TangxingPotato, i)));
            }
            tooltip.add(PerpetualPotatoes.obtainHeader());
            tooltip.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpPotato.TangxingPotato, 8)));
            tooltip.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpPotato.TangxingPotato, 9)));
            tooltip.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpPotato.TangxingPotato, 10)));
        } else {
            tooltip.add(PerpetualPotatoes.shiftHint());
        }

        // This passes true, where StarPotato passes false.
        PerpetualPotatoes.appendActiveStatus(tooltip, true);
    }
}
