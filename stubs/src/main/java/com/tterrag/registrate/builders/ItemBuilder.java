// Stand-in for Registrate: the builder chain for one item entry.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.providers.RegistrateItemModelProvider;
import com.tterrag.registrate.providers.RegistrateLangProvider;
import com.tterrag.registrate.util.entry.ItemEntry;
import com.tterrag.registrate.util.nullness.NonNullBiConsumer;
import com.tterrag.registrate.util.nullness.NonNullFunction;
import com.tterrag.registrate.util.nullness.NonNullUnaryOperator;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ItemBuilder<T extends Item, P> {
    private final AbstractRegistrate<?> owner;
    private final P parent;
    private final String name;
    private final NonNullFunction<Item.Properties, T> factory;
    private NonNullUnaryOperator<Item.Properties> properties = p -> p;
    private final Set<ResourceKey<CreativeModeTab>> tabs = new LinkedHashSet<>();
    private final List<TagKey<Item>> tags = new ArrayList<>();
    private NonNullBiConsumer<DataGenContext<Item, T>, RegistrateItemModelProvider> model = (ctx, prov) -> prov.generated(ctx);
    /**
     * Stays null unless lang or defaultLang is called, so an item gets no lang entry by default,
     * while Registrate's ItemBuilder.create calls defaultLang on every new builder.
     */
    private String lang;

    public ItemBuilder(AbstractRegistrate<?> owner, P parent, String name, NonNullFunction<Item.Properties, T> factory) {
        this.owner = owner;
        this.parent = parent;
        this.name = name;
        this.factory = factory;
    }

    public ItemBuilder<T, P> properties(NonNullUnaryOperator<Item.Properties> func) {
        NonNullUnaryOperator<Item.Properties> previous = properties;
        properties = p -> func.apply(previous.apply(p));
        return this;
    }

    public ItemBuilder<T, P> tab(ResourceKey<CreativeModeTab> tab) {
        tabs.add(tab);
        return this;
    }

    public ItemBuilder<T, P> model(NonNullBiConsumer<DataGenContext<Item, T>, RegistrateItemModelProvider> cons) {
        this.model = cons;
        return this;
    }

    public ItemBuilder<T, P> defaultModel() {
        return model((ctx, prov) -> prov.generated(ctx));
    }

    public ItemBuilder<T, P> lang(String name) {
        this.lang = name;
        return this;
    }

    public ItemBuilder<T, P> defaultLang() {
        return lang(RegistrateLangProvider.toEnglishName(name));
    }

    @SafeVarargs
    public final ItemBuilder<T, P> tag(TagKey<Item>... tags) {
        this.tags.addAll(List.of(tags));
        return this;
    }

    public ItemEntry<T> register() {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(owner.getModid(), name);
        ItemEntry<T> entry = new ItemEntry<>(owner, DeferredHolder.create(Registries.ITEM, id));
        owner.addItemRegistration(id, () -> factory.apply(properties.apply(new Item.Properties())));
        tabs.forEach(tab -> owner.addToTab(tab, entry));
        DataGenContext<Item, T> ctx = new DataGenContext<>(entry, name, id);
        NonNullBiConsumer<DataGenContext<Item, T>, RegistrateItemModelProvider> itemModel = model;
        owner.addDataGenerator(ProviderType.ITEM_MODEL, prov -> itemModel.accept(ctx, prov));
        if (lang != null) {
            String value = lang;
            owner.addDataGenerator(ProviderType.LANG, prov -> prov.add(entry.get().getDescriptionId(), value));
        }
        tags.forEach(tag -> owner.addItemTag(tag, id));
        return entry;
    }
}
