// Stand-in for DataFixerUpper: stability marker of registries and results.
package com.mojang.serialization;

public class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle();
    private static final Lifecycle EXPERIMENTAL = new Lifecycle();

    private Lifecycle() {
    }

    public static Lifecycle stable() {
        return STABLE;
    }

    @Override
    public String toString() {
        return this == STABLE ? "Stable" : "Experimental";
    }
}
