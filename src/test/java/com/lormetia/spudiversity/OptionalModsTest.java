/*
 * On a client loaded with the twilightforest, iceandfire, godfox and slashblade mod ids, checks
 * that the optional item sets register and lead the creative tab, and that the client event class
 * is subscribed. It also checks that the air blade renderer is registered and that both mod layers
 * sit on every player renderer. Host.load reuses a loader already built in this JVM, so these ids
 * take effect only if this class loads first.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.client.CurioRingRenderLayer;
import com.lormetia.spudiversity.client.ForeverRenderingLayer;
import com.lormetia.spudiversity.registry.SpEntities;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

/** J1, J2, J32 on a client with Twilight Forest, Ice and Fire, god-fox and SlashBlade present. */
class OptionalModsTest {
    static final StandInLoader LOADER = Host.load(Dist.CLIENT, "twilightforest", "iceandfire", "godfox", "slashblade");

    @Test
    void optionalSetsRegisterSubscribeAndLeadTheTab() {
        List<String> tab = LOADER.tabContents(Spudiversity.prefix("spudiversity")).stream()
                .map(ItemStack::getItem).map(item -> BuiltInRegistries.ITEM.getKey(item).getPath()).toList();
        // The first 13 entries are the two hand-added potatoes, then the ten from the optional
        // sets in this order, then the copper potato.
        assertEquals(List.of("neutronium_potato", "universe_potato",
                "blood_potato", "zombie_potato", "fortification_wand_potato", "dusk_potato",
                "lightning_dragon_potato", "fire_dragon_potato", "ice_dragon_potato",
                "sky_fox_potato", "blood_fox_potato", "auspicious_potato", "copper_potato"), tab.subList(0, 13));
        // The 82 base items plus 4 and 3 from the optional sets make 89 item ids.
        assertEquals(82 + 4 + 3, LOADER.registeredIds(Spudiversity.MODID).get(BuiltInRegistries.ITEM.key().location()).size());
        assertTrue(LOADER.subscribedClasses().containsKey("com.lormetia.spudiversity.client.SpClientEvents"));
    }

    @Test
    void clientRenderersAndPlayerLayersAreRegistered() throws ReflectiveOperationException {
        Field field = LivingEntityRenderer.class.getDeclaredField("layers");
        field.setAccessible(true);
        assertTrue(LOADER.entityRenderers().containsKey(SpEntities.AIR_BLADE.get()));
        // There are two player renderers, and the loop requires both the ring layer and the
        // forever layer on each of them.
        assertEquals(2, LOADER.playerRenderers().size());
        for (Object renderer : LOADER.playerRenderers().values()) {
            List<?> layers = (List<?>) field.get(renderer);
            assertTrue(layers.stream().anyMatch(CurioRingRenderLayer.class::isInstance));
            assertTrue(layers.stream().anyMatch(ForeverRenderingLayer.class::isInstance));
        }
    }
}
