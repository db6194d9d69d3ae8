package com.lormetia.spudiversity.item.compat.slashblade;

import com.lormetia.spudiversity.item.curios.MysteriousPotato;
import com.lormetia.spudiversity.item.ore.DiamondPotato;
import com.lormetia.spudiversity.item.ore.EmeraldPotato;
import com.lormetia.spudiversity.registry.SpGodFoxPotato;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.world.entity.player.Player;

public class SlashBladeCompat {
    /**
     * Only players trigger MysteriousPotato.summonIs.
     */
    public static void DoslashBlade(SlashBladeEvent.DoSlashEvent event) {
        if (event.getUser() instanceof Player player) MysteriousPotato.summonIs(player);
    }

    public static void BladeStandHit(SlashBladeEvent.BladeStandAttackEvent event) {
        if (event.getDamageSource().m_7639_() instanceof Player player) {
            // One held DiamondPotato is traded for a BloodFoxPotato when the blade's key is
            // item.godfox.truebloodfox, and the attack event is cancelled.
            if (player.m_21205_().m_41720_() instanceof DiamondPotato && event.getSlashBladeState().getTranslationKey().equals(
                    "item.godfox.truebloodfox")) {
                player.m_21205_().m_41774_(1);
                player.m_36356_(SpGodFoxPotato.BloodFoxPotato.get().m_7968_());
                event.setCanceled(true);
            }

            // The held stack is read again after the trade above. An EmeraldPotato with
            // item.godfox.truegodfox yields a SkyFoxPotato instead.
            if (player.m_21205_().m_41720_() instanceof EmeraldPotato && event.getSlashBladeState().getTranslationKey().equals(
                    "item.godfox.truegodfox")) {
                player.m_21205_().m_41774_(1);
                player.m_36356_(SpGodFoxPotato.SkyFoxPotato.get().m_7968_());
                event.setCanceled(true);
            }
        }
    }
}
