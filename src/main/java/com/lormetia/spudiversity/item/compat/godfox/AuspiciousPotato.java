package com.lormetia.spudiversity.item.compat.godfox;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;
import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpGodFoxPotato;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.ModAttributes;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Wearable curio that is also edible. The static handlers below act only while this item sits in a
 * curio slot of the entity involved.
 */
public class AuspiciousPotato extends Item implements ICurioItem {
    public AuspiciousPotato(Properties properties) {
        super(properties
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(6)
                        .m_38758_(0.5F)
                        .m_38765_()
                        .m_38767_())
                .m_41497_(Rarity.EPIC));
    }

    /**
     * LOW priority runs this after normal-priority hurt handlers, so the flat bonus from
     * SkyPotatoOnHurt is added before these multipliers scale the amount.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void BloodPotatoOnHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();

        if (event.getSource().m_7639_() instanceof LivingEntity player && CurioCompat.hasItemInCurio(player, SpGodFoxPotato.AuspiciousPotato.get())) {
            FastMakeEntityUtil.FastEffect(event.getEntity(), SpEffect.WaveBlood.get(), 1);
            if (event.getEntity().m_21023_(SpEffect.WaveBlood.get())) {
                // The extra hits below are computed from the amount after this 1.4x.
                event.setAmount(event.getAmount() * 1.4f);
            }
            //0.2倍 穿云
            if (event.getSource().m_276093_(DamageTypes.f_268464_)) {
                FastMakeEntityUtil.FastHurt(target, player, event.getAmount() * 0.2f, DamageTypes.f_268631_);
                target.m_20254_(1);
                //0.1倍 破界
                FastMakeEntityUtil.FastHurt(target, player, event.getAmount() * 0.1f, DamageTypes.f_268515_);
            }
            // 逆境
            int luck = (int) player.m_21133_(Attributes.f_22286_);
            // random is 0 to 99, so finals spans luck to luck+99. With luck 10, losing needs
            // random <= 40, which is 41 chances in 100. Luck of 51 or more never loses, and luck
            // above 80 always reaches the top tier.
            int random = player.m_217043_().m_188503_(100);
            int finals = luck + random;
            if (finals <= 50) {
                // The reflected damage uses the amount before the 0.8x cut, so 10 reflects 12 and
                // leaves 8.
                FastMakeEntityUtil.FastHurt(player, target, event.getAmount() * 1.2F, DamageTypes.f_286979_);
                event.setAmount(event.getAmount() * 0.8f);
                player.m_213846_(Component.m_237115_("message.spudiversity.lose").m_130938_((style) -> {
                    return style.m_178520_(16729413);
                }));
            }
            // 卧龙凤雏
            if (finals > 50) {
                event.setAmount(event.getAmount() * 1.2F);
                player.m_213846_(Component.m_237115_("message.spudiversity.happy").m_130938_((style) -> {
                    return style.m_178520_(14853693);
                }));
            }
            // This is not exclusive with the branch above. A finals over 80 stacks both, 1.2 x 1.3
            // = 1.56x.
            if (finals > 80) {
                event.setAmount(event.getAmount() * 1.3F);
                player.m_213846_(AdvancedGradientTextHelper.createGradientText(Component.m_237115_("message.spudiversity.very_happy").getString(),
                        ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.STATIC));
            }
        }
    }

    @SubscribeEvent
    public static void SkyPotato(LivingHealEvent event) {
        if (CurioCompat.hasItemInCurio(event.getEntity(), SpGodFoxPotato.AuspiciousPotato.get())) {
            if (event.getEntity() instanceof Player player) {
                FoodData foodData = player.m_36324_();

                // The 18% heal boost applies only while foodData's m_38702_ value is above 19.
                if (foodData.m_38702_() > 19) {
                    event.setAmount(event.getAmount() * 1.18F);
                }
            }
        }
    }

    @SubscribeEvent
    public static void SkyPotatoOnHurt(LivingHurtEvent event) {
        if (CurioCompat.hasItemInCurio(event.getEntity(), SpGodFoxPotato.AuspiciousPotato.get()) && event.getEntity() instanceof Player player) {
            // ceil rounds any fraction up, so an f_22286_ value of 10 gives ceil(1.8) = 2 less
            // damage.
            int count = (int) Math.ceil(player.m_21133_(Attributes.f_22286_) * 0.18f);
            event.setAmount(event.getAmount() - count);
        }

        // This is checked independently of the block above, so a wearer hitting another wearer
        // gets both the subtraction and the addition.
        if (event.getSource().m_7639_() instanceof Player player && CurioCompat.hasItemInCurio(player, SpGodFoxPotato.AuspiciousPotato.get())) {
            int count = (int) Math.ceil(player.m_21133_(Attributes.f_22286_) * 0.18f);
            event.setAmount(event.getAmount() + count);
        }
    }

    @SubscribeEvent
    public static void SkyPotatoUpdate(SlashBladeEvent.UpdateEvent event) {
        // Only while the blade's translation key is item.godfox.truegodfox. The effect is
        // reapplied on every update event.
        if (event.getEntity() instanceof Player player && (CurioCompat.hasItemInCurio(player, SpGodFoxPotato.AuspiciousPotato.get())
                && event.getSlashBladeState().getTranslationKey().equals("item.godfox.truegodfox"))
        ) {
            FastMakeEntityUtil.FastEffect(player, SpEffect.VillageSun.get(), 1);
        }
    }

    /**
     * A name-based UUID is identical on every run, so the modifiers keep the same identity. All
     * three share it, which works because they sit on different attributes.
     */
    private static final UUID DEFENSE_BOOST_UUID = UUID.nameUUIDFromBytes("AuspiciousPotato".getBytes());

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifiers = LinkedHashMultimap.create();

        // MULTIPLY_TOTAL 0.2 scales the final value by 1.2.
        modifiers.put(Attributes.f_22276_, new AttributeModifier(DEFENSE_BOOST_UUID, "AuspiciousPotato Damage Boost", 0.2D,
                AttributeModifier.Operation.MULTIPLY_TOTAL));
        modifiers.put(Attributes.f_22286_, new AttributeModifier(DEFENSE_BOOST_UUID, "AuspiciousPotato Damage Boost", 10D,
                AttributeModifier.Operation.ADDITION));
        // ModAttributes is touched only when slashblade is loaded.
        if (ModList.get().isLoaded("slashblade")) {
            // MULTIPLY_BASE 0.05 adds 5% of the base value.
            modifiers.put(
                    (Attribute) ModAttributes.SLASHBLADE_DAMAGE.get(),
                    new AttributeModifier(DEFENSE_BOOST_UUID, "AuspiciousPotato Damage Boost", 0.05D, AttributeModifier.Operation.MULTIPLY_BASE));
        }

        return modifiers;
    }
}
