/*
 * Checks a dedicated-server load with none of the optional mod ids present. It covers the counts
 * and names the mod registers in each registry, its four network payloads, its two configs, and
 * which classes were subscribed. It also checks the creative tab order, the common config file
 * written with defaults, and English strings from the lang file. All tests share one loader from
 * Host.load, and ids() turns that loader's per-registry lists into plain path names.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.lang.LangUtil;
import com.tterrag.registrate.AbstractRegistrate;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

/** J1-J4 on a dedicated server with none of the optional mods. */
class LoadingTest {
    static final StandInLoader LOADER = Host.load(Dist.DEDICATED_SERVER);

    /**
     * Parses the registry id, falls back to an empty list when the mod registered nothing there,
     * and keeps only the path, so "minecraft:item" yields names such as "copper_potato".
     */
    static List<String> ids(String registry) {
        return LOADER.registeredIds(Spudiversity.MODID).getOrDefault(ResourceLocation.parse(registry), List.of())
                .stream().map(ResourceLocation::getPath).toList();
    }

    @Test
    void everyRegistryEntryResolvesAndOptionalSetsStayOut() {
        List<String> items = ids("minecraft:item");
        // 64 SpPotato + tnt/creeper/charged creeper, 10 SpItem, 2 SpAvaPotato, 3 SpICFPotato
        assertEquals(82, items.size());
        assertTrue(items.containsAll(List.of("tnt_potato", "creeper_potato", "charged_creeper_potato", "neutronium_potato", "fire_dragon_potato")));
        // Blood and sky fox potatoes belong to optional sets, so they must be absent when their
        // mods are not loaded.
        assertFalse(items.contains("blood_potato"));
        assertFalse(items.contains("sky_fox_potato"));
        assertEquals(21, ids("minecraft:mob_effect").size());
        assertTrue(ids("minecraft:mob_effect").contains("blast_expert"));
        assertEquals(List.of("air_blade"), ids("minecraft:entity_type"));
        assertEquals(List.of("anno_happy"), ids("minecraft:sound_event"));
        assertEquals(List.of("alchemist_potions"), ids("minecraft:data_component_type"));
        assertEquals(List.of("kill_bosses_abilities", "permanent_abilities"), ids("neoforge:attachment_types"));
        assertEquals(List.of("custom_add_template"), ids("neoforge:global_loot_modifier_serializers"));
        // Counts every payload id in the global network registry whose namespace is the mod's own.
        assertEquals(4, NetworkRegistry.getPayloads().keySet().stream().filter(id -> id.getNamespace().equals(Spudiversity.MODID)).count());
        // The order is checked too: the common config is registered before the client one.
        assertEquals(List.of(ModConfig.Type.COMMON, ModConfig.Type.CLIENT), LOADER.configs(Spudiversity.MODID).stream().map(ModConfig::getType).toList());
        Map<String, String> subscribed = LOADER.subscribedClasses();
        assertTrue(subscribed.containsKey("com.lormetia.spudiversity.event.NewPotatoEvents"));
        assertTrue(subscribed.containsKey("com.lormetia.spudiversity.effect.Misty"));
        // On a dedicated server the client event class must not be subscribed.
        assertFalse(subscribed.containsKey("com.lormetia.spudiversity.client.SpClientEvents"));
    }

    @Test
    void creativeTabListsHandAddedThenTabbedItemsOnly() throws ReflectiveOperationException {
        // Maps the tab's stacks to item path names, keeping the tab's order.
        List<String> tab = LOADER.tabContents(Spudiversity.prefix("spudiversity")).stream()
                .map(ItemStack::getItem).map(item -> BuiltInRegistries.ITEM.getKey(item).getPath()).toList();
        // The three hand-added items come first, in this exact order.
        assertEquals(List.of("neutronium_potato", "universe_potato", "copper_potato"), tab.subList(0, 3));
        assertFalse(tab.contains("fire_dragon_potato"));
        // Equal size and distinct count means no item is listed twice.
        assertEquals(tab.size(), tab.stream().distinct().count());
        // The registrate's defaultCreativeModeTab field is not public, so it is read by reflection
        // and must be null.
        Field field = AbstractRegistrate.class.getDeclaredField("defaultCreativeModeTab");
        field.setAccessible(true);
        assertNull(field.get(Spudiversity.REGISTRATE));
    }

    @Test
    void commonConfigIsWrittenWithDefaults() throws Exception {
        // The common config sits in a legendrelics/spudiversity folder under config, not directly
        // in config.
        Path file = LOADER.gameDir().resolve("config/legendrelics/spudiversity/spudiversity-potato_config.toml");
        String text = Files.readString(file);
        assertTrue(text.contains("[potato_time_config]"));
        // The default values written are 5 for orePotatoTime and 2 for diamondCrystalTime.
        assertTrue(text.contains("orePotatoTime = 5"));
        assertTrue(text.contains("diamondCrystalTime = 2"));
    }

    @Test
    void langFileGivesEnglishNamesAndTooltips() {
        // getString resolves the key through the loaded lang file, so a missing entry would return
        // the key itself and fail.
        assertEquals("Copper Potato", Component.translatable("item.spudiversity.copper_potato").getString());
        // FastMakeItemTooltip with IcePotato and index 1 yields a key that must resolve to this
        // exact English sentence.
        assertEquals("Eating this potato grants the \"Extreme Cold Power\" effect",
                Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.IcePotato, 1)).getString());
    }
}
