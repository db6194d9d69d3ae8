/*
 * Declares two minute-valued integer settings inside one config section and builds, once in the
 * static initializer, both the spec and the instance that holds handles to its values.
 */
package com.lormetia.spudiversity.config;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class PotatoConfig {
    public static final ModConfigSpec CONFIG_SPEC;
    public static final PotatoConfig CONFIG;

    static {
        // configure runs the private constructor against this builder before building the spec, so
        // both fields are set together.
        Pair<PotatoConfig, ModConfigSpec> pair = new ModConfigSpec.Builder().configure(PotatoConfig::new);
        CONFIG = pair.getLeft();
        CONFIG_SPEC = pair.getRight();
    }

    public final ModConfigSpec.IntValue orePotatoTime;
    public final ModConfigSpec.IntValue diamondCrystalTime;
    private PotatoConfig(ModConfigSpec.Builder builder) {
        // Values defined between push and pop land in this section, and each accepts 0 up to
        // Integer.MAX_VALUE.
        builder.push("potato_time_config");

        orePotatoTime = builder
                .comment("矿石土豆的食用后效果的生效时长（单位：分钟） Ore potato effect duration in minutes", "Default: 5")
                .defineInRange("orePotatoTime", 5, 0, Integer.MAX_VALUE);
        diamondCrystalTime = builder
                .comment("钻石水晶土豆的食用后效果的生效时长（单位：分钟） Diamond crystal potato effect duration in minutes", "Default: 2")
                .defineInRange("diamondCrystalTime", 2, 0, Integer.MAX_VALUE);

        builder.pop();
    }
}
