/*
 * An item that, while worn in a Curios slot, turns a left click on empty air into a network packet
 * sent to the server.
 */
package com.lormetia.spudiversity.item.compat.tw;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.spudiversity.network.SpawnEnderPaket;
import com.lormetia.spudiversity.network.SpuNetwork;
import com.lormetia.spudiversity.registry.SpTwPotato;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class DuskPotato extends Item {
    public DuskPotato(Properties p) {
        super(p);
    }


    /**
     * Fires only for left clicks that hit no block or entity, and acts only when the player wears
     * the registered DuskPotato item.
     */
    @SubscribeEvent
    public static void onPlayerLeftClick(PlayerInteractEvent.LeftClickEmpty event) {
        //仅在客户端发送网络包
        if(event.getSide().isClient() && CurioCompat.hasItemInCurio(event.getEntity(), SpTwPotato.DuskPotato.get())) {
            SpuNetwork.sendToServer(new SpawnEnderPaket());
        }
    }


}
