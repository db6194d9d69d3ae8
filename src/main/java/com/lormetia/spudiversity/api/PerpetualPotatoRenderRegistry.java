/*
 * Keeps two thread-safe maps from string keys to ItemStack suppliers, one for main stacks and one
 * for off stacks, filled by the register methods and read by the getters. Each supplier runs at
 * lookup time, not at registration, so an item id is looked up in ForgeRegistries.ITEMS only when
 * a stack is requested. A null, empty or unknown key, or a supplier that returns null, yields
 * ItemStack.f_41583_.
 */
package com.lormetia.spudiversity.api;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class PerpetualPotatoRenderRegistry {

    /**
     * Registering the same key again replaces the earlier supplier, because put overwrites the
     * existing entry.
     */
    private static final Map<String, Supplier<ItemStack>> MAIN_STACKS = new ConcurrentHashMap<>();
    private static final Map<String, Supplier<ItemStack>> OFF_STACKS = new ConcurrentHashMap<>();

    private PerpetualPotatoRenderRegistry() {
    }

    public static void registerMain(final String key, final ResourceLocation itemId) {
        registerMain(key, () -> stackFor(itemId));
    }

    public static void registerMain(final String key, final Supplier<ItemStack> stackFactory) {
        register(MAIN_STACKS, key, stackFactory);
    }

    public static void registerOff(final String key, final ResourceLocation itemId) {
        registerOff(key, () -> stackFor(itemId));
    }

    public static void registerOff(final String key, final Supplier<ItemStack> stackFactory) {
        register(OFF_STACKS, key, stackFactory);
    }

    /**
     * If the key has no entry, or its stack reports m_41619_(), a key with a colon after its first
     * character, such as "minecraft:potato", is read as an item id instead.
     */
    public static ItemStack getMainStack(final String key) {
        final ItemStack stack = getFrom(MAIN_STACKS, key);
        if (!stack.m_41619_()) {
            return stack;
        }
        final ResourceLocation id = parseNamespacedKey(key);
        return id == null ? ItemStack.f_41583_ : stackFor(id);
    }

    public static ItemStack getOffStack(final String key) {
        return getFrom(OFF_STACKS, key);
    }

    public static boolean isMainRegistered(final String key) {
        return key != null && MAIN_STACKS.containsKey(key);
    }

    public static boolean isOffRegistered(final String key) {
        return key != null && OFF_STACKS.containsKey(key);
    }

    private static void register(final Map<String, Supplier<ItemStack>> registry,
                                 final String key,
                                 final Supplier<ItemStack> stackFactory) {
        // A null key or factory throws NullPointerException and an empty key throws
        // IllegalArgumentException, so neither map ever stores such entries.
        Objects.requireNonNull(key, "key");
        Objects.requireNonNull(stackFactory, "stackFactory");
        if (key.isEmpty()) {
            throw new IllegalArgumentException("Perpetual potato render key must not be empty");
        }
        registry.put(key, stackFactory);
    }

    private static ItemStack getFrom(final Map<String, Supplier<ItemStack>> registry, final String key) {
        if (key == null || key.isEmpty()) {
            return ItemStack.f_41583_;
        }
        final Supplier<ItemStack> stackFactory = registry.get(key);
        if (stackFactory == null) {
            return ItemStack.f_41583_;
        }
        // The supplier is called again on every lookup, and a null result becomes
        // ItemStack.f_41583_.
        final ItemStack stack = stackFactory.get();
        return stack == null ? ItemStack.f_41583_ : stack;
    }

    private static ItemStack stackFor(final ResourceLocation itemId) {
        Objects.requireNonNull(itemId, "itemId");
        // Returns ItemStack.f_41583_ when ForgeRegistries.ITEMS is null, and also when getValue
        // finds no item for the id.
        if (ForgeRegistries.ITEMS == null) {
            return ItemStack.f_41583_;
        }
        final Item item = ForgeRegistries.ITEMS.getValue(itemId);
        return item == null ? ItemStack.f_41583_ : item.m_7968_();
    }

    private static ResourceLocation parseNamespacedKey(final String key) {
        // An index of -1 (no colon, as in "potato") or 0 (leading colon, as in ":potato") returns
        // null, so nothing is parsed.
        if (key == null || key.indexOf(':') <= 0) {
            return null;
        }
        return ResourceLocation.m_135820_(key);
    }
}
