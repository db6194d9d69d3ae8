/*
 * Defines an edible, epic-rarity curio item, and static event handlers that change combat and
 * healing when a living entity has it in a curio slot. BloodPotatoOnHurt and SkyPotatoOnHurt both
 * react to incoming damage. The first scales damage for a wearing attacker and rolls luck plus a
 * random number to either punish or reward the attacker. The second shifts damage up or down by a
 * share of the wearer's luck. The +10 luck given by getAttributeModifiers feeds both luck-based
 * handlers, SkyPotato boosts healing on a full food bar, and SkyPotatoUpdate reacts to SlashBlade
 * ticks.
 */
package com.lormetia.spudiversity.item.compat.godfox;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;
import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpGodFoxPotato;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;


import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.ModAttributes;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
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
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class AuspiciousPotato extends Item implements ICurioItem {
    public AuspiciousPotato(Properties properties) {
        // Six nutrition with a 0.5 saturation modifier, and alwaysEdible, so it can be eaten even
        // on a full food bar.
        super(properties
                .food(new FoodProperties.Builder()
                        .nutrition(6)
                        .saturationModifier(0.5F)
                        .alwaysEdible()
                        .build())
                .rarity(Rarity.EPIC));
    }

    /**
     * LOW priority runs after NORMAL handlers on the same bus, so this handler sees the amount
     * already shifted by SkyPotatoOnHurt and multiplies that value.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void BloodPotatoOnHurt(LivingIncomingDamageEvent event) {
        LivingEntity target = event.getEntity();

        if (event.getSource().getEntity() instanceof LivingEntity attacker && CurioCompat.hasItemInCurio(attacker, SpGodFoxPotato.AuspiciousPotato.get())) {
            // The effect is applied before the check, so a target holding WaveBlood after this
            // call takes 1.4x, e.g. 10 becomes 14.
            FastMakeEntityUtil.FastEffect(event.getEntity(), SpEffect.WaveBlood, 1);
            if (event.getEntity().hasEffect(SpEffect.WaveBlood)) {
                event.setAmount(event.getAmount() * 1.4f);
            }
            //0.2倍 穿云
            if (event.getSource().is(DamageTypes.PLAYER_ATTACK)) {
                // Both extra hits use the amount after the 1.4x step and run only for
                // player-attack sources, e.g. 14 gives 2.8 lightning and 1.4 magic.
                FastMakeEntityUtil.FastHurt(target, attacker, event.getAmount() * 0.2f, DamageTypes.LIGHTNING_BOLT);
                target.igniteForSeconds(1);
                //0.1倍 破界
                FastMakeEntityUtil.FastHurt(target, attacker, event.getAmount() * 0.1f, DamageTypes.MAGIC);
            }
            // 逆境
            int luck = (int) attacker.getAttributeValue(Attributes.LUCK);
            // nextInt(100) gives 0 to 99, and luck is truncated to an int; with only this item's
            // 10 luck, finals spans 10 to 109.
            int random = attacker.getRandom().nextInt(100);
            int finals = luck + random;
            // With luck 10, random values 0 to 40 land here, a 41% chance.
            if (finals <= 50) {
                // The attacker takes 1.2x the current amount back from the target, and the
                // target's damage drops to 0.8x, e.g. 14 becomes 11.2.
                FastMakeEntityUtil.FastHurt(attacker, target, event.getAmount() * 1.2F, DamageTypes.GENERIC_KILL);
                event.setAmount(event.getAmount() * 0.8f);
                attacker.sendSystemMessage(Component.translatable("message.spudiversity.lose").withStyle((style) -> {
                    return style.withColor(16729413);
                }));
            }
            // 卧龙凤雏
            if (finals > 50) {
                event.setAmount(event.getAmount() * 1.2F);
                attacker.sendSystemMessage(Component.translatable("message.spudiversity.happy").withStyle((style) -> {
                    return style.withColor(14853693);
                }));
            }
            // These checks are independent ifs, so finals above 80 applies both 1.2x and 1.3x,
            // e.g. 10 becomes 12 and then 15.6; with luck 10 that is 29 of 100 rolls.
            if (finals > 80) {
                event.setAmount(event.getAmount() * 1.3F);
                attacker.sendSystemMessage(AdvancedGradientTextHelper.createGradientText(Component.translatable("message.spudiversity.very_happy").getString(),
                        ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.STATIC));
            }
        }
    }

    @SubscribeEvent
    public static void SkyPotato(LivingHealEvent event) {
        if (CurioCompat.hasItemInCurio(event.getEntity(), SpGodFoxPotato.AuspiciousPotato.get())) {
            // Only players are checked, because food data exists only on Player.
            if (event.getEntity() instanceof Player player) {
                FoodData foodData = player.getFoodData();

                // The 18% heal boost applies only while foodData's getFoodLevel value is above 19.
                if (foodData.getFoodLevel() > 19) {
                    // For example, a heal of 10 becomes 11.8.
                    event.setAmount(event.getAmount() * 1.18F);
                }
            }
        }
    }

    @SubscribeEvent
    public static void SkyPotatoOnHurt(LivingIncomingDamageEvent event) {
        if (CurioCompat.hasItemInCurio(event.getEntity(), SpGodFoxPotato.AuspiciousPotato.get()) && event.getEntity() instanceof Player player) {
            // ceil rounds any fraction up, so a LUCK value of 10 gives ceil(1.8) = 2 less
            // damage.
            int count = (int) Math.ceil(player.getAttributeValue(Attributes.LUCK) * 0.18f);
            event.setAmount(event.getAmount() - count);
        }

        // This check does not depend on the first one, so both run when one wearer hurts another;
        // with equal luck, the reduction and the increase cancel out. For example, luck 10 turns 8
        // damage into 10.
        if (event.getSource().getEntity() instanceof Player player && CurioCompat.hasItemInCurio(player, SpGodFoxPotato.AuspiciousPotato.get())) {
            int count = (int) Math.ceil(player.getAttributeValue(Attributes.LUCK) * 0.18f);
            event.setAmount(event.getAmount() + count);
        }
    }

    @SubscribeEvent
    public static void SkyPotatoUpdate(SlashBladeEvent.UpdateEvent event) {
        // Triggers only when a wearing player holds a blade whose translation key matches exactly,
        // and it repeats on every update event.
        if (event.getEntity() instanceof Player player && (CurioCompat.hasItemInCurio(player, SpGodFoxPotato.AuspiciousPotato.get())
                && event.getSlashBladeState().getTranslationKey().equals("item.godfox.truegodfox"))
        ) {
            FastMakeEntityUtil.FastEffect(player, SpEffect.VillageSun, 1);
        }
    }

    /**
     * A fixed id is identical on every run, so the modifiers keep the same identity. All
     * three share it, which works because they sit on different attributes.
     */
    private static final ResourceLocation AUSPICIOUS_POTATO_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "auspicious_potato");

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        // Built again on every call, and LinkedHashMultimap keeps the insertion order of the
        // modifiers.
        Multimap<Holder<Attribute>, AttributeModifier> modifiers = LinkedHashMultimap.create();

        // ADD_MULTIPLIED_TOTAL 0.2 scales the final value by 1.2.
        modifiers.put(Attributes.MAX_HEALTH, new AttributeModifier(AUSPICIOUS_POTATO_ID, 0.2D,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        // A flat +10 luck, which raises the rolls in BloodPotatoOnHurt and the offsets in
        // SkyPotatoOnHurt.
        modifiers.put(Attributes.LUCK, new AttributeModifier(AUSPICIOUS_POTATO_ID, 10D,
                AttributeModifier.Operation.ADD_VALUE));
        // The SlashBlade attribute is referenced only inside this guard, so the modifier is added
        // only when that mod is present.
        if (ModList.get().isLoaded("slashblade")) {
            // ADD_MULTIPLIED_BASE 0.05 adds 5% of the base value.
            modifiers.put(
                    ModAttributes.SLASHBLADE_DAMAGE,
                    new AttributeModifier(AUSPICIOUS_POTATO_ID, 0.05D, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
        }

        return modifiers;
    }
}
