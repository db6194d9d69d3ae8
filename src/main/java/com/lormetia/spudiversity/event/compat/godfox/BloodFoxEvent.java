/*
 * Two low-priority handlers drive the BloodFoxPotato curio. When the damage source's entity wears
 * it, mob and player melee hits are re-dealt as MAGIC through FastHurt, the victim is given
 * WaveBlood, and the incoming amount is multiplied by 1.4 if the victim has WaveBlood. Each kill
 * by a wearing player adds one BloodKingCD stack, and reaching 10 applies BloodKing and takes ten
 * stacks back.
 */
package com.lormetia.spudiversity.event.compat.godfox;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpGodFoxPotato;
import com.lormetia.spudiversity.registry.SpStackReg;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class BloodFoxEvent {

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void BloodPotatoOnHurt(LivingIncomingDamageEvent event) {
        if (event.getSource().getEntity() instanceof LivingEntity attacker) {
            if (CurioCompat.hasItemInCurio(attacker, SpGodFoxPotato.BloodFoxPotato.get())) {
                // These two damage types are re-dealt as MAGIC and the original is zeroed. The
                // 1.4 multiplier below then scales 0, so these hits stay at 0.
                if (event.getSource().is(DamageTypes.MOB_ATTACK) || event.getSource().is(DamageTypes.PLAYER_ATTACK)) {
                    // If this MAGIC damage reaches the handler again with the attacker as source,
                    // it matches neither melee type, so it is scaled by 1.4 rather than re-dealt.
                    FastMakeEntityUtil.FastHurt(event.getEntity(), attacker, event.getAmount(), DamageTypes.MAGIC);
                    event.setAmount(0);
                }
                // The hasEffect check below runs after this, so WaveBlood applied here can already
                // scale this same hit.
                FastMakeEntityUtil.FastEffect(event.getEntity(), SpEffect.WaveBlood, 1);
                if (event.getEntity().hasEffect(SpEffect.WaveBlood)) {
                    event.setAmount(event.getAmount() * 1.4f);
                }
            }
        }
    }
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void BloodPotatoOnKill(LivingDeathEvent event) {
        // Only players collect stacks, so mobs wearing the curio never build toward BloodKing.
        if (event.getSource().getEntity() instanceof Player player) {
            if (CurioCompat.hasItemInCurio(player, SpGodFoxPotato.BloodFoxPotato.get())) {
                SpStackReg.BloodKingCD.addStacks(player, 1);
                // Example: the tenth kill brings the count to 10, BloodKing is applied, and
                // addStacks(-10) returns the count to 0.
                if (SpStackReg.BloodKingCD.getCurrentStacks(player) >= 10) {
                    FastMakeEntityUtil.FastEffect(player, SpEffect.BloodKing, 1);
                    SpStackReg.BloodKingCD.addStacks(player, -10);
                }
            }
        }
    }
}
