/*
 * A food charm that links combat to the JVM heap use at the moment of the hit. When a living
 * entity wearing it causes incoming damage, the amount is multiplied by one plus the used share of
 * the heap, then set to zero with about a 25% chance. For sources that are neither magic nor
 * on-fire, FastHurt is then called on the damaged entity with the wearer and 5% of the final
 * amount as magic damage. The tooltip computes the same ratio live and shows it as a percentage
 * and a multiplier.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.CharmPotatoes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

@EventBusSubscriber
public class Potato36 extends Item implements ICurioItem{
    public Potato36(Properties pProperties) {
        super(pProperties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.3f).build()));
    }



    @Override
    public void appendHoverText(ItemStack stack, TooltipContext level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(CharmPotatoes.flavor(CharmPotatoes.key("potato_36", 0)));
        tooltip.add(CharmPotatoes.effectsHeader());

        for (int i = 2; i <= 4 ; i++) {
            tooltip.add(CharmPotatoes.body(CharmPotatoes.key("potato_36", i)));
        }

        Runtime runtime = Runtime.getRuntime();
        long total = runtime.totalMemory();
        long used = total - runtime.freeMemory();

        // With a 1000 MB total and 600 MB used, percent is 60 and the multiplier is 1.60. The
        // total ≤ 0 guard shows 0% and 1.00 instead of dividing by zero.
        long percent = total <= 0L ? 0L : Math.round((used * 100.0) / total);
        double multiplier = 1.0 + (total <= 0L ? 0.0 : ((double) used) / total);

        tooltip.add(CharmPotatoes.live("tooltip.spudiversity.charm.memory_now", percent, String.format("%.2f", multiplier)));
    }

    /**
     * LOW priority runs after normal-priority handlers, so the scaling applies to any amount they
     * have already set.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onPlayerHurt(LivingIncomingDamageEvent event) {
        if (!(event.getSource().getEntity() instanceof LivingEntity entity) || !CurioCompat.hasItemInCurio(entity, SpPotato.Potato36.get())) {
            return;
        }
        Runtime runtime = Runtime.getRuntime();
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        long usedMemory = totalMemory - freeMemory;

        // Damage scales with the share of JVM heap currently in use
        float addDamage = 1.0f ;
        // Float division: with 60% of the heap used, addDamage is 1.6, so a 10-damage hit becomes
        // 16.
        addDamage += (float) usedMemory / totalMemory;

        event.setAmount(event.getAmount() * addDamage);

        // Math.random returns a value in [0, 1), so values above 0.75 occur about a quarter of the
        // time and cancel the amount by setting it to zero.
        if(Math.random()>0.75){
            event.setAmount(event.getAmount() * 0.0f);
        }

        // The extra hit still fires after a zeroed amount and then deals 0. Skipping MAGIC sources
        // keeps that extra magic hit, whose source is again the wearer, from starting yet another
        // one.
        if(!event.getSource().is(DamageTypes.MAGIC) && !event.getSource().is(DamageTypes.ON_FIRE)){
            FastMakeEntityUtil.FastHurt(event.getEntity(),entity ,event.getAmount() * 0.05f, DamageTypes.MAGIC);
        }

    }

}
