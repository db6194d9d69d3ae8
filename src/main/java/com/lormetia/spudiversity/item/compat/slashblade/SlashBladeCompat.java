/*
 * Static handlers for SlashBlade events. A slash by a player may summon through MysteriousPotato.
 * A blade-stand hit with a diamond or emerald potato in the main hand trades one of them for a
 * blood or sky fox potato, depending on the stand's blade translation key.
 */
package com.lormetia.spudiversity.item.compat.slashblade;

import com.lormetia.spudiversity.item.curios.MysteriousPotato;
import com.lormetia.spudiversity.item.common.DiamondPotato;
import com.lormetia.spudiversity.item.common.EmeraldPotato;
import com.lormetia.spudiversity.registry.SpGodFoxPotato;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.world.entity.player.Player;

public class SlashBladeCompat {
    /**
     * Only players trigger MysteriousPotato.summonIfWorn.
     */
    public static void DoSlashBlade(SlashBladeEvent.DoSlashEvent event) {
        if (event.getUser() instanceof Player player) MysteriousPotato.summonIfWorn(player);
    }

    /**
     * Both checks read the main hand again, but a stand has one key, so at most one trade happens
     * per hit.
     */
    public static void BladeStandHit(SlashBladeEvent.BladeStandAttackEvent event) {
        if (event.getDamageSource().getEntity() instanceof Player player) {
            if (player.getMainHandItem().getItem() instanceof DiamondPotato && event.getSlashBladeState().getTranslationKey().equals(
                    "item.godfox.truebloodfox")) {
                // Exactly one potato is removed and one is given, and the event is cancelled only
                // when a trade happens.
                player.getMainHandItem().shrink(1);
                player.addItem(SpGodFoxPotato.BloodFoxPotato.get().getDefaultInstance());
                event.setCanceled(true);
            }

            if (player.getMainHandItem().getItem() instanceof EmeraldPotato && event.getSlashBladeState().getTranslationKey().equals(
                    "item.godfox.truegodfox")) {
                player.getMainHandItem().shrink(1);
                player.addItem(SpGodFoxPotato.SkyFoxPotato.get().getDefaultInstance());
                event.setCanceled(true);
            }
        }
    }
}
