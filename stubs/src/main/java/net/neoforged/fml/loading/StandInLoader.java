// Stand-in loader (own class, NOT NeoForge API): does FML's part of loading the mod on a chosen side, or a data run.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Loads the mod(s) named in {@code META-INF/neoforge.mods.toml} the way FML does, in one JVM, once:
 * <ol>
 * <li>{@code Bootstrap.bootStrap()}; NeoForge's registries; {@link ModList} with the present mods</li>
 * <li>per mod (libraries and chosen optional mods first, the toml's mods last): a mod bus, a container made
 * active in {@link ModLoadingContext}, the {@code @Mod} class initialised and constructed (constructor params
 * any of IEventBus, ModContainer, Dist), then its {@code @EventBusSubscriber} classes registered
 * (GAME -> {@link NeoForge#EVENT_BUS}, MOD -> its mod bus; the Dist values honoured)</li>
 * <li>{@link RegisterEvent} once per registry, then EntityAttributeModificationEvent</li>
 * <li>configs from {@code <gameDir>/config} (COMMON, STARTUP; CLIENT on the client; SERVER from
 * {@code <gameDir>/serverconfig}); defaults are written when a file is absent</li>
 * <li>RegisterCapabilitiesEvent, RegisterPayloadHandlersEvent, FMLCommonSetupEvent, every creative tab's
 * contents built (BuildCreativeModeTabContentsEvent), on the client EntityRenderersEvent.RegisterRenderers,
 * EntityRenderersEvent.AddLayers (on the built renderers and a WIDE and a SLIM PlayerRenderer) and
 * FMLClientSetupEvent; then the game bus is started and, as at server start, WandererTradesEvent posted</li>
 * </ol>
 * Data mode ({@link #runData}) stops after registration and configs and fires GatherDataEvent on the toml's
 * mods, then runs the generators into the output folder.
 * <p>
 * Present mods: always {@code minecraft}, {@code neoforge}, the toml's mods, their "required" dependencies
 * (e.g. {@code curios}, {@code legendreliclib}) and the library mods found as {@code @Mod} stand-ins outside the
 * optional list; of {@link #OPTIONAL_MODS} only the ones asked for. A present mod with a {@code @Mod} stand-in class is constructed; one without
 * (e.g. godfox, curios) is only reported loaded by {@link ModList}.
 */
public final class StandInLoader {
    /** The outside mods the mod treats as optional; the stand-ins of those that have an entry class declare @Mod(id). */
    public static final List<String> OPTIONAL_MODS = List.of("twilightforest", "iceandfire", "godfox", "slashblade", "curios", "avaritia", "botania");

    private static StandInLoader loaded;

    private final Dist dist;
    private final Path gameDir;
    private final Set<String> loadedModIds = new LinkedHashSet<>();
    private final List<String> tomlModIds = new ArrayList<>();
    private final Set<String> requiredMods = new LinkedHashSet<>();
    private final Map<String, Container> containers = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<ItemStack>> tabContents = new LinkedHashMap<>();
    private final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new LinkedHashMap<>();
    private final Map<String, String> subscribed = new LinkedHashMap<>();
    private final Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers = new LinkedHashMap<>();
    private final List<VillagerTrades.ItemListing> wandererRare = new ArrayList<>();

    private StandInLoader(Dist dist, Path gameDir) {
        this.dist = dist;
        this.gameDir = gameDir.toAbsolutePath().normalize();
    }

    // ---- entry points ------------------------------------------------------------------------------

    public static synchronized StandInLoader load(Dist dist, Collection<String> optionalMods, Path gameDir) {
        StandInLoader loader = begin(dist, optionalMods, gameDir);
        loader.loadConfigs();
        loader.postToAll(RegisterCapabilitiesEvent::new);
        loader.postToAll(RegisterPayloadHandlersEvent::new);
        loader.postLifecycle(FMLCommonSetupEvent::new);
        loader.buildCreativeTabs();
        if (dist.isClient()) {
            loader.postToAll(() -> new EntityRenderersEvent.RegisterRenderers(loader.entityRenderers));
            loader.addLayers();
            loader.postLifecycle(FMLClientSetupEvent::new);
        }
        NeoForge.EVENT_BUS.start();
        loader.postWandererTrades();
        return loader;
    }

    /** Data generation: loads (client side, all providers) and runs GatherDataEvent of the toml's mods into outputDir. */
    public static synchronized StandInLoader runData(Path outputDir, Collection<String> optionalMods, Path gameDir) {
        StandInLoader loader = begin(Dist.CLIENT, optionalMods, gameDir);
        loader.loadConfigs();
        CompletableFuture<HolderLookup.Provider> lookup =
                CompletableFuture.completedFuture(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
        GatherDataEvent.DataGeneratorConfig config = new GatherDataEvent.DataGeneratorConfig(
                new LinkedHashSet<>(loader.tomlModIds), outputDir.toAbsolutePath().normalize(), List.of(), lookup,
                true, true, false, false, false, true);
        ExistingFileHelper existingFileHelper = new ExistingFileHelper(List.of(), Set.of(), false, null, null);
        for (String modId : loader.tomlModIds) {
            Container c = loader.containers.get(modId);
            c.bus.post(new GatherDataEvent(c, config.makeGenerator(p -> p, true), config, existingFileHelper));
        }
        config.runAll();
        return loader;
    }

    /** The loader of this JVM, or null before loading. */
    public static StandInLoader get() {
        return loaded;
    }

    // ---- what the host now holds ----------------------------------------------------------------------

    public Dist dist() {
        return dist;
    }

    public Path gameDir() {
        return gameDir;
    }

    /** The present mod ids, in load order. */
    public Set<String> loadedModIds() {
        return java.util.Collections.unmodifiableSet(loadedModIds);
    }

    /** The mod ids declared in META-INF/neoforge.mods.toml. */
    public List<String> tomlModIds() {
        return List.copyOf(tomlModIds);
    }

    /** The built contents of a creative tab, in display order (empty for an unknown tab). */
    public List<ItemStack> tabContents(ResourceLocation tabId) {
        return tabContents.getOrDefault(tabId, List.of());
    }

    public Map<ResourceLocation, List<ItemStack>> allTabContents() {
        return tabContents;
    }

    /** The registered configs of a mod. */
    public List<ModConfig> configs(String modId) {
        return ConfigTracker.INSTANCE.configSets().values().stream()
                .flatMap(Set::stream)
                .filter(c -> c.getModId().equals(modId))
                .collect(Collectors.toList());
    }

    /** The ids registered under the namespace, per registry (registry id -> entry ids, sorted). */
    public Map<ResourceLocation, List<ResourceLocation>> registeredIds(String namespace) {
        Map<ResourceLocation, List<ResourceLocation>> out = new LinkedHashMap<>();
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            List<ResourceLocation> ids = registry.keySet().stream()
                    .filter(id -> id.getNamespace().equals(namespace))
                    .sorted(Comparator.comparing(ResourceLocation::toString))
                    .collect(Collectors.toList());
            if (!ids.isEmpty()) {
                out.put(registry.key().location(), ids);
            }
        }
        return out;
    }

    /** Client only: the renderer factory registered per entity type through EntityRenderersEvent.RegisterRenderers. */
    public Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers() {
        return Map.copyOf(entityRenderers);
    }

    /** Client only: the player renderer per skin model, after mods added their layers (AddLayers). */
    public Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers() {
        return Map.copyOf(playerRenderers);
    }

    /** The wandering trader's rare trade pool after WandererTradesEvent (posted at the end of {@link #load}). */
    public List<VillagerTrades.ItemListing> wandererRareTrades() {
        return List.copyOf(wandererRare);
    }

    /** Every @EventBusSubscriber class registered: class name -> "game" or the mod id whose mod bus it is on. */
    public Map<String, String> subscribedClasses() {
        return Map.copyOf(subscribed);
    }

    // ---- loading ------------------------------------------------------------------------------------

    private static StandInLoader begin(Dist dist, Collection<String> optionalMods, Path gameDir) {
        if (loaded != null) {
            throw new IllegalStateException("The stand-in loader loads once per JVM (registries are global); already loaded: " + loaded.loadedModIds);
        }
        for (String id : optionalMods) {
            if (!OPTIONAL_MODS.contains(id)) {
                throw new IllegalArgumentException("Unknown optional mod '" + id + "'; known: " + OPTIONAL_MODS);
            }
        }
        StandInLoader loader = new StandInLoader(dist, gameDir);
        loaded = loader;
        FMLEnvironment.dist = dist;
        FMLPaths.loadAbsolutePaths(loader.gameDir);

        StandInModScan scan = StandInModScan.scan(StandInLoader.class, OPTIONAL_MODS);
        loader.tomlModIds.addAll(scan.tomlModIds);
        loader.requiredMods.addAll(scan.requiredMods);
        Bootstrap.bootStrap();
        touch(NeoForgeRegistries.class);

        // Present mods, in load order: minecraft, neoforge, libraries, chosen optional mods, the toml's mods.
        List<String> order = new ArrayList<>(List.of("minecraft", "neoforge"));
        scan.modClasses.keySet().stream()
                .filter(id -> !OPTIONAL_MODS.contains(id) && !loader.tomlModIds.contains(id))
                .forEach(order::add);
        loader.requiredMods.stream().filter(id -> !order.contains(id) && !loader.tomlModIds.contains(id)).forEach(order::add);
        OPTIONAL_MODS.stream().filter(id -> optionalMods.contains(id) && !order.contains(id)).forEach(order::add);
        order.addAll(loader.tomlModIds);
        for (String id : order) {
            loader.loadedModIds.add(id);
            loader.containers.put(id, new Container(id, scan.modClasses.get(id)));
        }
        ModList.standInSetup(loader.loadedModIds, loader.containers.values());

        // NeoForge's own registrations.
        loader.containers.get("neoforge").bus.addListener(RegisterEvent.class, StandInLoader::registerNeoForgeEntries);

        for (Container c : loader.containers.values()) {
            if (c.modClass != null) {
                loader.construct(c, scan);
            }
        }
        loader.fireRegistration();
        CommonHooks.modifyAttributes();
        return loader;
    }

    private static void registerNeoForgeEntries(RegisterEvent event) {
        if (event.getRegistryKey().location().equals(ResourceLocation.withDefaultNamespace("loot_condition_type"))) {
            registerUnchecked(event, ResourceLocation.fromNamespaceAndPath("neoforge", "loot_table_id"), LootTableIdCondition.LOOT_TABLE_ID);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void registerUnchecked(RegisterEvent event, ResourceLocation id, Object value) {
        event.register((ResourceKey) event.getRegistryKey(), id, () -> value);
    }

    private void construct(Container c, StandInModScan scan) {
        ModLoadingContext context = ModLoadingContext.get();
        context.setActiveContainer(c);
        try {
            Class<?> modClass = Class.forName(c.modClass, true, StandInLoader.class.getClassLoader());
            newMod(modClass, c);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Mod class " + c.modClass + " of " + c.getModId() + " not found", e);
        } finally {
            context.setActiveContainer(null);
        }
        for (StandInModScan.Subscriber s : scan.subscribers) {
            if (!c.getModId().equals(s.modId(scan)) || !s.dists.contains(dist.name())) {
                continue;
            }
            try {
                Class<?> cls = Class.forName(s.className, true, StandInLoader.class.getClassLoader());
                IEventBus bus = "MOD".equals(s.bus) ? c.bus : NeoForge.EVENT_BUS;
                bus.register(cls);
                subscribed.put(s.className, "MOD".equals(s.bus) ? c.getModId() : "game");
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Subscriber class " + s.className + " not found", e);
            } catch (RuntimeException e) {
                throw new IllegalStateException("Failed to register @EventBusSubscriber " + s.className + ": " + e.getMessage(), e);
            }
        }
    }

    private Object newMod(Class<?> modClass, Container c) {
        for (Constructor<?> ctor : modClass.getConstructors()) {
            Object[] args = new Object[ctor.getParameterCount()];
            boolean ok = true;
            Class<?>[] types = ctor.getParameterTypes();
            for (int i = 0; i < types.length; i++) {
                if (types[i] == IEventBus.class) {
                    args[i] = c.bus;
                } else if (types[i].isAssignableFrom(Container.class)) {
                    args[i] = c;
                } else if (types[i] == Dist.class) {
                    args[i] = dist;
                } else {
                    ok = false;
                }
            }
            if (ok) {
                try {
                    return ctor.newInstance(args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException re) {
                        throw re;
                    }
                    if (cause instanceof Error err) {
                        throw err;
                    }
                    throw new IllegalStateException("Constructing " + modClass.getName() + " failed", cause);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Constructing " + modClass.getName() + " failed", e);
                }
            }
        }
        throw new IllegalStateException(modClass.getName() + " has no public constructor taking only IEventBus, ModContainer and Dist");
    }

    /** Registries in the order NeoForge posts RegisterEvent: the front ones first, then the rest in creation order. */
    private void fireRegistration() {
        List<String> front = List.of("data_component_type", "attribute", "sound_event", "mob_effect", "block", "entity_type", "item");
        List<Registry<?>> registries = new ArrayList<>();
        BuiltInRegistries.REGISTRY.forEach(registries::add);
        registries.sort(Comparator.comparingInt(r -> {
            ResourceLocation id = r.key().location();
            int i = id.getNamespace().equals("minecraft") ? front.indexOf(id.getPath()) : -1;
            return i < 0 ? front.size() : i;
        }));
        for (Registry<?> registry : registries) {
            RegisterEvent event = new RegisterEvent(registry.key(), registry);
            for (Container c : containers.values()) {
                c.bus.post(event);
            }
        }
    }

    private void loadConfigs() {
        Path configDir = FMLPaths.CONFIGDIR.get();
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.STARTUP, configDir);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, configDir);
        if (dist.isClient()) {
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, configDir);
        }
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER, gameDir.resolve("serverconfig"));
    }

    private <E extends Event & IModBusEvent> void postToAll(java.util.function.Supplier<E> event) {
        E e = event.get();
        for (Container c : containers.values()) {
            c.bus.post(e);
        }
    }

    private <E extends Event & IModBusEvent> void postLifecycle(BiFunction<ModContainer, List<Runnable>, E> factory) {
        List<Runnable> work = new ArrayList<>();
        for (Container c : containers.values()) {
            c.bus.post(factory.apply(c, work));
        }
        for (int i = 0; i < work.size(); i++) {
            work.get(i).run();
        }
    }

    /** Builds each registered entity renderer and the two player renderers, then posts AddLayers. */
    private void addLayers() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
        entityRenderers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        Map<PlayerSkin.Model, EntityRenderer<? extends Player>> skins = new LinkedHashMap<>();
        skins.put(PlayerSkin.Model.WIDE, new PlayerRenderer(context, false));
        skins.put(PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
        playerRenderers.putAll(skins);
        postToAll(() -> new EntityRenderersEvent.AddLayers(renderers, skins, context));
    }

    /**
     * As NeoForge does when a server starts: posts WandererTradesEvent with the wandering trader's generic (level 1)
     * and rare (level 2) pools. The stand-in has no vanilla trade table, so both start empty and the loader keeps them.
     */
    private void postWandererTrades() {
        NeoForge.EVENT_BUS.post(new WandererTradesEvent(new ArrayList<>(), wandererRare));
    }

    private void buildCreativeTabs() {
        HolderLookup.Provider holders = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
        CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(false, holders);
        for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> entry : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
            CreativeModeTab tab = entry.getValue();
            ResourceLocation id = entry.getKey().location();
            try {
                tab.buildContents(parameters);
            } catch (RuntimeException e) {
                if (tomlModIds.contains(id.getNamespace())) {
                    throw e;
                }
                // Other mods' and vanilla tabs are only built when a player opens them in the real game.
                continue;
            }
            tabContents.put(id, List.copyOf(tab.getDisplayItems()));
        }
    }

    private static void touch(Class<?> cls) {
        try {
            Class.forName(cls.getName(), true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The container of one loaded mod: its id, its @Mod class (may be null) and its mod event bus. */
    private static final class Container extends ModContainer {
        final String modClass;
        final IEventBus bus;

        Container(String modId, String modClass) {
            super(modId);
            this.modClass = modClass;
            this.bus = BusBuilder.builder().markerType(IModBusEvent.class).allowPerPhasePost().build();
        }

        @Override
        public IEventBus getEventBus() {
            return bus;
        }
    }

    // ---- example launcher -----------------------------------------------------------------------------

    /**
     * {@code [--client|--server] [--mods id,id] [--gameDir DIR] [--data OUTDIR]}: loads the mod and prints the registered
     * ids of the toml's mods per registry, each of their creative tabs' contents in order, the payload ids and each config
     * file with its values; with {@code --data} it runs data generation into OUTDIR instead.
     */
    public static void main(String[] args) throws IOException {
        Dist side = Dist.DEDICATED_SERVER;
        List<String> mods = new ArrayList<>();
        Path gameDir = Paths.get("run");
        Path dataOut = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--client" -> side = Dist.CLIENT;
                case "--server" -> side = Dist.DEDICATED_SERVER;
                case "--mods" -> mods.addAll(Arrays.stream(args[++i].split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList());
                case "--gameDir" -> gameDir = Paths.get(args[++i]);
                case "--data" -> dataOut = Paths.get(args[++i]);
                default -> throw new IllegalArgumentException("Unknown argument " + args[i]
                        + "; usage: [--client|--server] [--mods id,id] [--gameDir DIR] [--data OUTDIR]");
            }
        }
        if (dataOut != null) {
            Path out = dataOut;
            StandInLoader loader = runData(out, mods, gameDir);
            System.out.println("Data generated into " + out.toAbsolutePath().normalize() + " for " + loader.tomlModIds());
            try (Stream<Path> files = Files.walk(out)) {
                files.filter(Files::isRegularFile).sorted().forEach(f -> System.out.println("  " + out.relativize(f)));
            }
            return;
        }
        StandInLoader loader = load(side, mods, gameDir);
        System.out.println("Side: " + side + "; loaded mods: " + loader.loadedModIds());
        for (String modId : loader.tomlModIds()) {
            System.out.println("== Registered ids of " + modId);
            loader.registeredIds(modId).forEach((registry, ids) -> {
                System.out.println(registry + " (" + ids.size() + "):");
                ids.forEach(id -> System.out.println("  " + id));
            });
            loader.allTabContents().forEach((tab, items) -> {
                if (tab.getNamespace().equals(modId)) {
                    System.out.println("== Creative tab " + tab + " (" + items.size() + " items):");
                    items.forEach(stack -> System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem())));
                }
            });
            System.out.println("== Payloads:");
            NetworkRegistry.getPayloads().forEach((id, reg) -> {
                if (id.getNamespace().equals(modId)) {
                    System.out.println("  " + id + (reg.toClient() ? " (to client)" : "") + (reg.toServer() ? " (to server)" : ""));
                }
            });
            for (ModConfig config : loader.configs(modId)) {
                System.out.println("== Config " + config.getType() + " " + (config.getFullPath() != null
                        ? config.getFullPath() : config.getFileName() + " (not loaded on this side)"));
                if (config.getFullPath() != null && Files.exists(config.getFullPath())) {
                    Files.readAllLines(config.getFullPath()).stream()
                            .filter(l -> !l.isBlank() && !l.trim().startsWith("#"))
                            .forEach(l -> System.out.println("  " + l.trim()));
                }
            }
        }
    }
}
