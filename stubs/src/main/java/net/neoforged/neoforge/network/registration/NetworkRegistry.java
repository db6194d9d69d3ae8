// Stand-in for NeoForge 21.1: the table of registered play payloads (filled through PayloadRegistrar).
package net.neoforged.neoforge.network.registration;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public final class NetworkRegistry {
    private static final Map<ResourceLocation, PayloadRegistration<?>> PAYLOADS = new LinkedHashMap<>();

    private NetworkRegistry() {
    }

    static void register(PayloadRegistration<?> registration) {
        ResourceLocation id = registration.type().id();
        if (PAYLOADS.containsKey(id)) {
            throw new IllegalArgumentException("Payload " + id + " is already registered");
        }
        PAYLOADS.put(id, registration);
    }

    @Nullable
    public static PayloadRegistration<?> getRegistration(ResourceLocation id) {
        return PAYLOADS.get(id);
    }

    /** Stand-in view (not NeoForge API): every registered payload, in registration order. */
    public static Map<ResourceLocation, PayloadRegistration<?>> getPayloads() {
        return Collections.unmodifiableMap(PAYLOADS);
    }
}
