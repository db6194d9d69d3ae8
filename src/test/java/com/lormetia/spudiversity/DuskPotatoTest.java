/*
 * Runs with a client-side loader and twilightforest present. It builds a client level and a
 * LocalPlayer with the server player's profile, and routes sendToServer to that server player.
 * First it sends the payload with nothing worn and expects no pearl. Then it equips both players
 * and posts the client's empty left click, expecting exactly one pearl owned by the server player.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.network.SpawnEnderPaket;
import com.lormetia.spudiversity.network.SpuNetwork;
import com.lormetia.spudiversity.registry.SpTwPotato;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** J30/J31: dusk_potato's left click goes client-to-server as SpawnEnderPaket and throws a pearl. */
class DuskPotatoTest {
    static final StandInLoader LOADER = Host.load(Dist.CLIENT, "twilightforest");

    static void wear(Player player) {
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("potato", 0, new ItemStack(SpTwPotato.DuskPotato.get()));
    }

    @Test
    void emptyLeftClickOfTheWearerThrowsAnEnderPearlOnTheServer() {
        ServerLevel level = Host.server().overworld();
        ServerPlayer player = Host.player(level);
        // The client level takes the server level's data, dimension, registries and dimension
        // type, so both sides share one registry view.
        ClientLevel clientLevel = new ClientLevel(level.getLevelData(), level.dimension(), level.registryAccess(), level.dimensionType());
        LocalPlayer local = new LocalPlayer(Minecraft.getInstance(), clientLevel, player.getGameProfile());
        clientLevel.addEntity(local);
        PacketDistributor.standInLocalPlayer = () -> player; // this client's connection to the server
        // Pearls are searched for within 3 blocks of the player's block position; a freshly
        // spawned pearl is still in that box because no tick runs.
        AABB around = new AABB(player.blockPosition()).inflate(3);
        SpuNetwork.sendToServer(new SpawnEnderPaket()); // the server ignores it from a player not wearing the potato
        assertTrue(level.getEntitiesOfClass(ThrownEnderpearl.class, around, e -> true).isEmpty());
        // The server handler checks the curios of its own player object, so the server copy must
        // wear the potato as well as the local one.
        wear(player);
        wear(local);

        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(local));
        List<ThrownEnderpearl> pearls = level.getEntitiesOfClass(ThrownEnderpearl.class, around, e -> true);
        // Exactly one pearl is expected, since the earlier refused payload spawned none.
        assertEquals(1, pearls.size());
        // assertSame requires the owner to be this very server player, which shows the pearl was
        // thrown for the sender from the payload context.
        assertSame(player, pearls.get(0).getOwner());
    }
}
