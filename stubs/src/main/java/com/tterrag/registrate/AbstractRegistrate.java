// Stand-in for Registrate: collects entries, registers them on RegisterEvent, places them in
// creative tabs and runs its data generators on GatherDataEvent.
package com.tterrag.registrate;

import com.tterrag.registrate.builders.ItemBuilder;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.providers.RegistrateItemModelProvider;
import com.tterrag.registrate.providers.RegistrateLangProvider;
import com.tterrag.registrate.providers.RegistrateTagsProvider;
import com.tterrag.registrate.util.entry.RegistryEntry;
import com.tterrag.registrate.util.nullness.NonNullFunction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public abstract class AbstractRegistrate<S extends AbstractRegistrate<S>> {
    private final String modid;
    /** Tab that entries built without {@code .tab(...)} go to; null means none. */
    @Nullable
    private ResourceKey<CreativeModeTab> defaultCreativeModeTab;
    private final Map<ResourceLocation, Supplier<Item>> items = new LinkedHashMap<>();
    private final Map<ResourceKey<CreativeModeTab>, List<RegistryEntry<Item, ? extends Item>>> tabContents = new LinkedHashMap<>();
    private final Map<TagKey<Item>, Set<ResourceLocation>> itemTags = new LinkedHashMap<>();
    private final Map<ProviderType<?>, List<Consumer<?>>> dataGenerators = new HashMap<>();

    protected AbstractRegistrate(String modid) {
        this.modid = modid;
        this.defaultCreativeModeTab = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.fromNamespaceAndPath(modid, modid));
    }

    @SuppressWarnings("unchecked")
    protected S self() {
        return (S) this;
    }

    public String getModid() {
        return modid;
    }

    public S registerEventListeners(IEventBus bus) {
        bus.addListener(RegisterEvent.class, this::onRegister);
        bus.addListener(BuildCreativeModeTabContentsEvent.class, this::onBuildCreativeModeTabContents);
        bus.addListener(GatherDataEvent.class, this::onData);
        return self();
    }

    public <T extends Item> ItemBuilder<T, S> item(String name, NonNullFunction<Item.Properties, T> factory) {
        ItemBuilder<T, S> builder = new ItemBuilder<>(this, self(), name, factory);
        if (defaultCreativeModeTab != null) {
            builder.tab(defaultCreativeModeTab);
        }
        return builder;
    }

    public MutableComponent addRawLang(String key, String value) {
        addDataGenerator(ProviderType.LANG, prov -> prov.add(key, value));
        return Component.translatable(key);
    }

    public <T> S addDataGenerator(ProviderType<T> type, Consumer<? super T> generator) {
        dataGenerators.computeIfAbsent(type, t -> new ArrayList<>()).add(generator);
        return self();
    }

    /** Runs every generator added for the given provider type, in the order they were added. */
    @SuppressWarnings("unchecked")
    public <T> void genData(ProviderType<T> type, T provider) {
        for (Consumer<?> generator : dataGenerators.getOrDefault(type, List.of())) {
            ((Consumer<T>) generator).accept(provider);
        }
    }

    /** Records an item to be made and registered when RegisterEvent fires for items. */
    public void addItemRegistration(ResourceLocation id, Supplier<Item> factory) {
        items.put(id, factory);
    }

    public void addItemTag(TagKey<Item> tag, ResourceLocation item) {
        itemTags.computeIfAbsent(tag, t -> new LinkedHashSet<>()).add(item);
    }

    public Map<TagKey<Item>, Set<ResourceLocation>> getItemTags() {
        return itemTags;
    }

    public void addToTab(ResourceKey<CreativeModeTab> tab, RegistryEntry<Item, ? extends Item> entry) {
        tabContents.computeIfAbsent(tab, t -> new ArrayList<>()).add(entry);
    }

    private void onRegister(RegisterEvent event) {
        // Only the item registry gets entries here, while Registrate registers the entries of
        // every registry type it holds when RegisterEvent fires for that registry.
        if (event.getRegistryKey().equals(Registries.ITEM)) {
            items.forEach((id, factory) -> event.register(Registries.ITEM, id, factory));
            bindItemTags(event.getRegistry(Registries.ITEM));
        }
    }

    /** Adds this registrate's item tags to the registry's bound tags (what loading the generated tag files gives). */
    private void bindItemTags(Registry<Item> registry) {
        Map<TagKey<Item>, List<Holder<Item>>> tags = new LinkedHashMap<>();
        registry.getTagNames().forEach(tag -> {
            List<Holder<Item>> holders = new ArrayList<>();
            registry.getTagOrEmpty(tag).forEach(holders::add);
            tags.put(tag, holders);
        });
        itemTags.forEach((tag, ids) -> ids.forEach(id -> registry.getHolder(id)
                .ifPresent(holder -> tags.computeIfAbsent(tag, t -> new ArrayList<>()).add(holder))));
        registry.bindTags(tags);
    }

    private void onBuildCreativeModeTabContents(BuildCreativeModeTabContentsEvent event) {
        for (RegistryEntry<Item, ? extends Item> entry : tabContents.getOrDefault(event.getTabKey(), List.of())) {
            event.accept(entry.get());
        }
    }

    private void onData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        generator.addProvider(event.includeClient(), new RegistrateLangProvider(this, output));
        generator.addProvider(event.includeClient(), new RegistrateItemModelProvider(this, output, event.getExistingFileHelper()));
        generator.addProvider(event.includeServer(), new RegistrateTagsProvider(this, output));
    }
}
