/*
 * Entry point for the mod. A static block runs first and clears Registrate's default creative tab
 * by reflection. The constructor then registers both configs and the deferred registries on the
 * mod event bus. It also exposes the two player attachments as entity capabilities and registers
 * potato content. The Twilight Forest, godfox and slashblade content and event handlers are added
 * only when those mods are loaded. A data-generation listener adds the global loot modifier
 * provider.
 */
package com.lormetia.spudiversity;

import com.lormetia.spudiversity.capability.SpAttachments;
import com.lormetia.spudiversity.capability.impl.PlayerKillBossAbilities;
import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.config.ClientConfig;
import com.lormetia.spudiversity.config.PotatoConfig;
import com.lormetia.spudiversity.data.SpGlobalLootModifierProvider;
import com.lormetia.spudiversity.event.compat.godfox.BloodFoxEvent;
import com.lormetia.spudiversity.event.compat.godfox.SkyFoxPotatoEvent;
import com.lormetia.spudiversity.event.compat.tw.TwCraftingRefundHandler;
import com.lormetia.spudiversity.item.compat.godfox.AuspiciousPotato;
import com.lormetia.spudiversity.item.compat.slashblade.SlashBladeCompat;
import com.lormetia.spudiversity.item.compat.tw.DuskPotato;
import com.lormetia.spudiversity.network.SpuNetwork;
import com.lormetia.spudiversity.registry.SpAvaPotato;
import com.lormetia.spudiversity.registry.SpDataComponents;
import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpEntities;
import com.lormetia.spudiversity.registry.SpGodFoxPotato;
import com.lormetia.spudiversity.registry.SpICFPotato;
import com.lormetia.spudiversity.registry.SpItem;
import com.lormetia.spudiversity.registry.SpItemTabs;
import com.lormetia.spudiversity.registry.SpLootModifiers;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.registry.SpSounds;
import com.lormetia.spudiversity.registry.SpTwPotato;
import com.lormetia.spudiversity.util.lang.LangUtil;
import com.mojang.logging.LogUtils;
import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.Registrate;

import java.lang.reflect.Field;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import org.slf4j.Logger;

@Mod(Spudiversity.MODID)
public class Spudiversity {



    public static final String MODID = "spudiversity";

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Shared Registrate instance for the mod namespace; the static block below changes its state
     * before any other code can use it.
     */
    public static final Registrate REGISTRATE = Registrate.create(Spudiversity.MODID);


    static {
        // Runs once when the class initializes, which is before the constructor. It sets
        // Registrate's private defaultCreativeModeTab field to null. If that field is missing or
        // cannot be set, the reflective exception is wrapped in a RuntimeException, and class
        // initialization, and so mod loading, fails.
        try {
            Field f = AbstractRegistrate.class.getDeclaredField("defaultCreativeModeTab");
            f.setAccessible(true);
            f.set(Spudiversity.REGISTRATE, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("无法关闭 Registrate 默认创造标签", e);
        }
    }

    // 创建一个方便的 ResourceLocation 构造器
    public static ResourceLocation prefix(String path) {
        // Builds an id in this mod's namespace, for example prefix("star") gives
        // spudiversity:star.
        return ResourceLocation.fromNamespaceAndPath(Spudiversity.MODID, path);
    }

    /**
     * NeoForge passes in the mod event bus and container. Deferred registers must be attached to
     * the bus here, during construction, before the registry events fire.
     */
    public Spudiversity(IEventBus modEventBus, ModContainer modContainer) {
        // 注册配置文件到指定路径
        modContainer.registerConfig(
                ModConfig.Type.COMMON,
                PotatoConfig.CONFIG_SPEC,
                "legendrelics/spudiversity/spudiversity-potato_config.toml"
        );
        modContainer.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        SpDataComponents.REGISTRY.register(modEventBus);
        SpAttachments.ATTACHMENT_TYPES.register(modEventBus);
        // Each capability is backed by the matching attachment. player.getData creates the default
        // instance when none is stored, so both capability lookups and getData return the same
        // per-player object.
        modEventBus.addListener(RegisterCapabilitiesEvent.class, event -> {
            event.registerEntity(PlayerPermanentAbilities.CAPABILITY, EntityType.PLAYER, (player, context) -> player.getData(SpAttachments.PERMANENT_ABILITIES));
            event.registerEntity(PlayerKillBossAbilities.CAPABILITY, EntityType.PLAYER, (player, context) -> player.getData(SpAttachments.KILL_BOSS_ABILITIES));
        });

        SpItemTabs.register(modEventBus);
        SpPotato.register();
        // Registering a Class on NeoForge.EVENT_BUS subscribes its static @SubscribeEvent methods.
        // Each block here runs only when ModList reports the named mod as loaded.
        if (ModList.get().isLoaded("twilightforest")) {
            SpTwPotato.register();
            NeoForge.EVENT_BUS.register(TwCraftingRefundHandler.class);
            NeoForge.EVENT_BUS.register(DuskPotato.class);
        }
        if (ModList.get().isLoaded("godfox")) {
            SpGodFoxPotato.register();
            NeoForge.EVENT_BUS.register(BloodFoxEvent.class);
            NeoForge.EVENT_BUS.register(SkyFoxPotatoEvent.class);
            NeoForge.EVENT_BUS.register(AuspiciousPotato.class);
        }
        if (ModList.get().isLoaded("slashblade")) {
            // These add individual method listeners, not whole classes; the event type is inferred
            // from each method's parameter.
            NeoForge.EVENT_BUS.addListener(SlashBladeCompat::DoSlashBlade);
            NeoForge.EVENT_BUS.addListener(SlashBladeCompat::BladeStandHit);
        }
        SpICFPotato.register();
        SpEffect.REGISTRY.register(modEventBus);
        LangUtil.init();
        SpEntities.ENTITIES.register(modEventBus);
        SpItem.register();
        SpLootModifiers.LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
        SpuNetwork.register(modEventBus);
        SpSounds.REGISTRY.register(modEventBus);
        SpAvaPotato.register();
        // During data generation, the loot modifier provider is added only when server data is
        // included. It receives the generator's pack output and the lookup provider.
        modEventBus.addListener(GatherDataEvent.class, event -> event.getGenerator().addProvider(event.includeServer(),
                new SpGlobalLootModifierProvider(event.getGenerator().getPackOutput(), event.getLookupProvider())));
    }

}
