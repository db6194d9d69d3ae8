/*
 * Checks, on a client loaded with the "godfox" and "slashblade" mod ids, two behaviours. A
 * blade-stand attack event trades one diamond potato for a blood fox potato with the blood fox
 * blade key, but not with the god fox key. The charm ring render layer requests nothing while the
 * client config turns charms off, and draws once the value is set on. The static loader is built
 * only after load() writes a client config file into a new game directory, so the mod starts with
 * charms off. Each test makes its own players through Host on a fresh server's overworld.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.client.CurioRingRenderLayer;
import com.lormetia.spudiversity.config.ClientConfig;
import com.lormetia.spudiversity.registry.SpGodFoxPotato;
import com.lormetia.spudiversity.registry.SpPotato;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** J34 with god-fox and SlashBlade on a client whose config turns the charm ring off (J3, J32). */
class GodFoxTest {
    /**
     * Calls StandInLoader.load directly rather than Host.load, so the config file is written
     * before this loader starts.
     */
    static final StandInLoader LOADER = load();
    /**
     * Every test instance gets the overworld of a newly built server, so blocks and entities do
     * not carry over between tests.
     */
    final ServerLevel level = Host.server().overworld();

    static StandInLoader load() {
        Path gameDir = Host.gameDir();
        try {
            Files.createDirectories(gameDir.resolve("config"));
            // The TOML puts render_potato_charms = false under [rendering]; the tab before the key
            // is only indentation.
            Files.writeString(gameDir.resolve("config/spudiversity-client.toml"), "[rendering]\n\trender_potato_charms = false\n");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The same gameDir that holds the config file is passed in, so the mod reads the value
        // just written.
        return StandInLoader.load(Dist.CLIENT, List.of("godfox", "slashblade"), gameDir);
    }

    /**
     * Posts the attack with an empty stack, a supplier that returns the given blade key, and
     * player attack damage, then hands back the posted event so callers can read whether a handler
     * cancelled it.
     */
    SlashBladeEvent.BladeStandAttackEvent hitStand(ServerPlayer player, String blade) {
        return NeoForge.EVENT_BUS.post(new SlashBladeEvent.BladeStandAttackEvent(ItemStack.EMPTY, () -> blade, level.damageSources().playerAttack(player)));
    }

    @Test
    void bladeStandHitWithTheBloodFoxBladeTradesADiamondPotato() {
        ServerPlayer player = Host.player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SpPotato.DIAMOND_POTATO.get(), 2));
        // With the god fox key the event stays uncancelled and both potatoes stay in hand.
        assertFalse(hitStand(player, "item.godfox.truegodfox").isCanceled());
        assertEquals(2, player.getMainHandItem().getCount());

        // With the blood fox key the event is cancelled, the hand goes from 2 potatoes to 1, and a
        // blood fox potato lands in the main inventory.
        assertTrue(hitStand(player, "item.godfox.truebloodfox").isCanceled());
        assertEquals(1, player.getMainHandItem().getCount());
        assertTrue(player.getInventory().items.stream().anyMatch(stack -> stack.is(SpGodFoxPotato.BloodFoxPotato.get())));
    }

    @Test
    void charmRingDrawsOnlyWhenTheClientConfigAllowsIt() throws ReflectiveOperationException {
        // layers is not public on LivingEntityRenderer, so it is read by reflection to find the
        // layer the mod added.
        Field layers = LivingEntityRenderer.class.getDeclaredField("layers");
        layers.setAccessible(true);
        // Uses the first player renderer in the loader's map; orElseThrow fails the test if that
        // renderer has no CurioRingRenderLayer.
        CurioRingRenderLayer ring = ((List<?>) layers.get(LOADER.playerRenderers().values().iterator().next())).stream()
                .filter(CurioRingRenderLayer.class::isInstance).map(CurioRingRenderLayer.class::cast).findFirst().orElseThrow();
        // A client level and local player built from the server level's data give the layer a real
        // client entity with a Curios inventory.
        ClientLevel clientLevel = new ClientLevel(level.getLevelData(), level.dimension(), level.registryAccess(), level.dimensionType());
        LocalPlayer player = new LocalPlayer(Minecraft.getInstance(), clientLevel, Host.player(level).getGameProfile());
        // Puts a geed potato in slot 0 of the "potato" curio slot, so the ring has something to
        // draw.
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("potato", 0, new ItemStack(SpPotato.GeedPotato.get()));
        List<RenderType> drawn = new ArrayList<>();
        // Records each render type the layer asks for. It returns null because the test only
        // counts the requests.
        MultiBufferSource buffers = type -> {
            drawn.add(type);
            return null;
        };

        // The first render runs with the value read from the file (false), so no buffer may be
        // requested.
        ring.render(new PoseStack(), buffers, 0, player, 0, 0, 0, 0, 0, 0);
        assertTrue(drawn.isEmpty());
        // Sets the config value in memory and reuses the same buffers, so the list must grow from
        // 0 to exactly 1 request.
        ClientConfig.CONFIG.renderPotatoCharms.set(true);
        ring.render(new PoseStack(), buffers, 0, player, 0, 0, 0, 0, 0, 0);
        assertEquals(1, drawn.size());
    }
}
