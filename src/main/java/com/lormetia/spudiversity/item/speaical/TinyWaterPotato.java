/*
 * Runs the "tiny_water" active ability on the server once per player tick. If the player's
 * capability reports another potato, only the attack bonus is removed. While active, being in
 * water or rain grants flight through FlightUtil, keeps a +5 attack modifier, heals over time and,
 * in water only, refreshes three effects; outside both, flight, one of those effects and the bonus
 * are taken away. Also while active, a desert-like biome or the Nether deals damage at regular
 * intervals.
 */
package com.lormetia.spudiversity.item.speaical;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.item.base.PotatoItemBase;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.FlightUtil;
import com.lormetia.spudiversity.util.PerpetualPotatoes;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber
public class TinyWaterPotato extends PotatoItemBase {

    /**
     * This fixed UUID is how the attack modifier is found and removed, so it must stay the same as
     * the one used when adding it.
     */
    private static final UUID ATTACK_DAMAGE_MODIFIER = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");

    public TinyWaterPotato(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(0.5f)
                .m_38765_()
                .m_38767_()), "tiny_water");
    }

    @Override
    protected void applyCrystalEffect(Player player) {
        // 不需要额外被动效果
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag isAdvanced) {
        components.add(PerpetualPotatoes.tag());
        components.add(PerpetualPotatoes.flavor(LangUtil.FastMakeItemTooltip(SpPotato.TinyWaterPotato, 0)));
        components.add(PerpetualPotatoes.effectsHeader());
        // Lang indices 1 to 4 of SpPotato.TinyWaterPotato form the effect lines after flavor index
        // 0; unlike other potatoes, there is no obtain section.
        for (int i = 1; i <= 4; i++) {
            components.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpPotato.TinyWaterPotato, i)));
        }
        PerpetualPotatoes.appendActiveStatus(components, false);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Keeping only the END phase makes the body run once per tick instead of once per phase.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        player.getCapability(PlayerPermanentAbilities.CAPABILITY).ifPresent(cap -> {
            PlayerPermanentAbilities data = (PlayerPermanentAbilities) cap;

            // 未激活 → 移除攻击修饰符
            if (!"tiny_water".equals(data.getActivePotato())) {
                AttributeInstance attackAttr = player.m_21051_(Attributes.f_22281_);
                if (attackAttr != null) {
                    attackAttr.m_22120_(ATTACK_DAMAGE_MODIFIER);
                }
                return;
            }

            // 已激活的逻辑
            boolean inWater = player.m_20069_();
            // Rain is checked at the player's block position, so being under cover while it rains
            // does not count as wet.
            boolean inRain = player.m_9236_().m_46758_(player.m_20183_());
            boolean inWaterOrRain = inWater || inRain;

            if (inWaterOrRain) {
                FlightUtil.grantFlight(player, "tiny_water");

                if (inWater) {
                    // These calls repeat on every tick spent in water, so the effects keep being
                    // refreshed for as long as the player stays in water.
                    FastMakeEntityUtil.FastEffectByMinute(player, MobEffects.f_19611_, 1, 2);
                    FastMakeEntityUtil.FastEffectByMinute(player, MobEffects.f_19608_, 1, 2);
                    FastMakeEntityUtil.FastEffectByMinute(player, MobEffects.f_19593_, 1, 2);
                }

                // The tickCount % 20 check means healing happens on one tick in twenty, restoring
                // 2 health, and only while health is below the maximum.
                if (player.f_19797_ % 20 == 0 && player.m_21223_() < player.m_21233_()) {
                    player.m_5634_(2.0f);
                }

                // The modifier is removed and then added again on every wet tick because adding an
                // already-applied UUID throws; this keeps exactly one +5 ADDITION modifier.
                player.m_21051_(Attributes.f_22281_).m_22120_(ATTACK_DAMAGE_MODIFIER);
                player.m_21051_(Attributes.f_22281_).m_22118_(
                        new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "tiny_water_attack_bonus", 5, AttributeModifier.Operation.ADDITION)
                );

            } else {
                FlightUtil.revokeFlight(player, "tiny_water");
                // Only this one of the three water effects is removed when leaving water and rain;
                // the other two run out on their own.
                player.m_21195_(MobEffects.f_19608_);
                player.m_21051_(Attributes.f_22281_).m_22120_(ATTACK_DAMAGE_MODIFIER);
            }

            // 在沙漠类生物群系或下界中每 40 tick 受到伤害
            if ((isInDesertBiome(player) || isInNether(player)) && player.f_19797_ % 40 == 0) {
                player.m_6469_(player.m_269291_().m_269425_(), 2.0f);
            }

        });
    }

    private static boolean isInNether(Player player) {
        return player.m_9236_().m_46472_() == Level.f_46429_;
    }

    /**
     * The match is by substring of the biome id's path, so a path such as "eroded_badlands"
     * counts; a biome with no registry key counts as not desert.
     */
    private static boolean isInDesertBiome(Player player) {
        ResourceLocation biomeKey = player.m_9236_()
                .m_204166_(player.m_20183_())
                .m_203543_()
                .map(key -> key.m_135782_())
                .orElse(null);

        if (biomeKey == null) return false;

        String biomePath = biomeKey.m_135815_().toLowerCase();
        return biomePath.contains("desert") || biomePath.contains("badlands") || biomePath.contains("mesa");
    }
}
