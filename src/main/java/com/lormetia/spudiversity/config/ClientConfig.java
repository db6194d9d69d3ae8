/*
 * Builds the client config spec with two boolean rendering toggles, both defaulting to true.
 */
package com.lormetia.spudiversity.config;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ClientConfig {

    public static final ModConfigSpec SPEC;
    public static final ClientConfig CONFIG;

    static {
        // configure calls the private constructor with the builder, and the pair returned gives
        // the instance that holds the value handles as CONFIG and the finished spec as SPEC.
        final Pair<ClientConfig, ModConfigSpec> pair =
                new ModConfigSpec.Builder().configure(ClientConfig::new);
        CONFIG = pair.getLeft();
        SPEC = pair.getRight();
    }

    public final ModConfigSpec.BooleanValue renderPotatoCharms;
    public final ModConfigSpec.BooleanValue renderPerpetualPotatoes;

    private ClientConfig(ModConfigSpec.Builder builder) {
        // push and pop place both keys in the rendering section, and each key's comment has a
        // Chinese line followed by an English line.
        builder.push("rendering");

        renderPotatoCharms = builder
                .comment(
                        "是否渲染土豆护符",
                        "Whether to render potato charms"
                )
                .define("render_potato_charms", true);

        renderPerpetualPotatoes = builder
                .comment(
                        "是否渲染永续土豆",
                        "Whether to render perpetual potatoes"
                )
                .define("render_perpetual_potatoes", true);

        builder.pop();
    }

}
