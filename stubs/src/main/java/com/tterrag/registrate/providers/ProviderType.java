// Stand-in for Registrate: the kinds of data generator Registrate runs.
package com.tterrag.registrate.providers;

public final class ProviderType<T> {
    public static final ProviderType<RegistrateLangProvider> LANG = new ProviderType<>("lang");
    public static final ProviderType<RegistrateItemModelProvider> ITEM_MODEL = new ProviderType<>("item_model");

    private final String name;

    private ProviderType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
