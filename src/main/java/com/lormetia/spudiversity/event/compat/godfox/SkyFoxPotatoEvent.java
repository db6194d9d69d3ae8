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
    public static void SkyPotato(LivingHealEvent s) {
        if (CurioCompat.hasItemInCurio(s.getEntity(), SpGodFoxPotato.SkyFoxPotato.get())) {
            if (s.getEntity() instanceof Player player){
                FoodData foodData = player.getFoodData();
                // getFoodLevel must be 20 or more. A 5-point heal then becomes 5.9.
                if (foodData.getFoodLevel() > 19) {
                    s.setAmount(s.getAmount()*1.18f);
                }
            }
        }
    }
    @SubscribeEvent
    public static void  SkyPotatoOnHurt(LivingIncomingDamageEvent s) {
        //是否存在并作为接受攻击方
        if (CurioCompat.hasItemInCurio(s.getEntity(), SpGodFoxPotato.SkyFoxPotato.get())) {
            if (s.getEntity() instanceof Player player){
                //向上取整
                int count = (int) Math.ceil(player.getAttributeValue(Attributes.LUCK) * 0.18f);
                s.setAmount(s.getAmount()-count);
            }
        }
        //是否存在并作为施加伤害者
        if (s.getSource().getEntity() instanceof Player player) {
            if (CurioCompat.hasItemInCurio(player, SpGodFoxPotato.SkyFoxPotato.get())) {
                int count = (int) Math.ceil(player.getAttributeValue(Attributes.LUCK) * 0.18f);
                s.setAmount(s.getAmount()+count);
            }
        }
    }
    @SubscribeEvent
    public static void SkyPotatoUpdate(SlashBladeEvent.UpdateEvent s){
        if (s.getEntity() instanceof Player player){
            if (CurioCompat.hasItemInCurio(player, SpGodFoxPotato.SkyFoxPotato.get())) {
                // Only an exact match of this translation key grants VillageSun.
                if (s.getSlashBladeState().getTranslationKey().equals("item.godfox.truegodfox")){
                    FastMakeEntityUtil.FastEffect(player, SpEffect.VillageSun, 1);
                }
            }
        }
    }
}
