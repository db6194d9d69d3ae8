/*
 * Ties the SkyFoxPotato curio to healing, damage and SlashBlade updates. A wearing player with a
 * food level of 20 or more heals 18% more. Damage taken by a wearing player is lowered, and damage
 * dealt by one is raised, by the ceiling of 18% of that player's LUCK. A wearing player whose
 * blade's translation key is item.godfox.truegodfox gets VillageSun on each update event.
 */
package com.lormetia.spudiversity.event.compat.godfox;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpGodFoxPotato;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class SkyFoxPotatoEvent {
    @SubscribeEvent
    public static void SkyPotato(LivingHealEvent event) {
        if (CurioCompat.hasItemInCurio(event.getEntity(), SpGodFoxPotato.SkyFoxPotato.get())) {
            if (event.getEntity() instanceof Player player){
                FoodData foodData = player.getFoodData();
                // getFoodLevel must be 20 or more. A 5-point heal then becomes 5.9.
                if (foodData.getFoodLevel() > 19) {
                    event.setAmount(event.getAmount()*1.18f);
                }
            }
        }
    }
    @SubscribeEvent
    public static void  SkyPotatoOnHurt(LivingIncomingDamageEvent event) {
        //是否存在并作为接受攻击方
        if (CurioCompat.hasItemInCurio(event.getEntity(), SpGodFoxPotato.SkyFoxPotato.get())) {
            if (event.getEntity() instanceof Player player){
                //向上取整
                int count = (int) Math.ceil(player.getAttributeValue(Attributes.LUCK) * 0.18f);
                // With LUCK 3, 3 × 0.18 = 0.54 rounds up to 1, so a 6-point hit becomes 5. LUCK 0
                // gives 0, and LUCK -10 gives -1, which adds 1 instead.
                event.setAmount(event.getAmount()-count);
            }
        }
        //是否存在并作为施加伤害者
        if (event.getSource().getEntity() instanceof Player player) {
            if (CurioCompat.hasItemInCurio(player, SpGodFoxPotato.SkyFoxPotato.get())) {
                int count = (int) Math.ceil(player.getAttributeValue(Attributes.LUCK) * 0.18f);
                event.setAmount(event.getAmount()+count);
            }
        }
    }
    @SubscribeEvent
    public static void SkyPotatoUpdate(SlashBladeEvent.UpdateEvent event){
        if (event.getEntity() instanceof Player player){
            if (CurioCompat.hasItemInCurio(player, SpGodFoxPotato.SkyFoxPotato.get())) {
                // VillageSun is applied again on every update that passes these checks.
                if (event.getSlashBladeState().getTranslationKey().equals("item.godfox.truegodfox")){
                    FastMakeEntityUtil.FastEffect(player, SpEffect.VillageSun, 1);
                }
            }
        }
    }
}
