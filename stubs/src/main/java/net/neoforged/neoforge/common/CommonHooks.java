// Stand-in for NeoForge 21.1: hooks the host calls from game code (creative tab building, attribute setup, loot modifiers).
package net.neoforged.neoforge.common;

import it.unimi.dsi.fastutil.Hash;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.common.util.MutableHashedLinkedMap;

public class CommonHooks {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();
    private static LootModifierManager lootModifierManager;

    private static final Hash.Strategy<ItemStack> TYPE_AND_TAG = new Hash.Strategy<>() {
        @Override
        public int hashCode(ItemStack stack) {
            return ItemStack.hashItemAndComponents(stack);
        }

        @Override
        public boolean equals(ItemStack a, ItemStack b) {
            return a == b || a != null && b != null && a.isEmpty() == b.isEmpty() && ItemStack.isSameItemSameComponents(a, b);
        }
    };

    /** Runs the tab's generator, then posts BuildCreativeModeTabContentsEvent, then hands every entry to output. */
    public static void onCreativeModeTabBuildContents(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.DisplayItemsGenerator originalGenerator, CreativeModeTab.ItemDisplayParameters params, CreativeModeTab.Output output) {
        MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = new MutableHashedLinkedMap<>(TYPE_AND_TAG,
                (key, left, right) -> {
                    // A stack added twice makes this stub throw, whereas NeoForge merges the
                    // duplicate into one entry that is visible in both the parent and the search
                    // tabs.
                    throw new IllegalStateException("Accidentally adding the same item stack twice " + key + " to a Creative Mode Tab: " + tabKey);
                });
        originalGenerator.accept(params, (stack, vis) -> {
            if (stack.getCount() != 1) {
                throw new IllegalArgumentException("The stack count must be 1");
            }
            entries.put(stack, vis);
        });
        ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(tab, tabKey, params, entries));
        for (Map.Entry<ItemStack, CreativeModeTab.TabVisibility> entry : entries) {
            output.accept(entry.getKey(), entry.getValue());
        }
    }

    /** Posts EntityAttributeModificationEvent and keeps the merged suppliers (see {@link #getAttributesView()}). */
    public static void modifyAttributes() {
        // This stub posts only the modification event, whereas NeoForge first posts
        // EntityAttributeCreationEvent into the same attribute map so mods can give new entity
        // types their attributes.
        Map<EntityType<? extends LivingEntity>, AttributeSupplier.Builder> finalMap = new HashMap<>();
        ModLoader.postEvent(new EntityAttributeModificationEvent(finalMap));
        finalMap.forEach((type, builder) -> {
            AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
            AttributeSupplier.Builder newBuilder = supplier != null ? new AttributeSupplier.Builder(supplier) : new AttributeSupplier.Builder();
            newBuilder.combine(builder);
            FORGE_ATTRIBUTES.put(type, newBuilder.build());
        });
    }

    /** Attribute suppliers added or changed by mods; DefaultAttributes.getSupplier consults these first. */
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() {
        return Collections.unmodifiableMap(FORGE_ATTRIBUTES);
    }

    /** Runs every global loot modifier over a table's rolled loot (the modifiers are read once, at the first roll). */
    public static ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        context.setQueriedLootTableId(lootTableId);
        // NeoForge's manager is a data pack reload listener that is refreshed on each reload,
        // whereas here it is loaded once from the class loader and never reloaded.
        if (lootModifierManager == null) {
            LootModifierManager manager = new LootModifierManager();
            manager.load(CommonHooks.class.getClassLoader());
            lootModifierManager = manager;
        }
        for (IGlobalLootModifier mod : lootModifierManager.getAllLootMods()) {
            generatedLoot = mod.apply(generatedLoot, context);
        }
        return generatedLoot;
    }
}
