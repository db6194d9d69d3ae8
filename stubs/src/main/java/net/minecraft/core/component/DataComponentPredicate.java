// Stand-in for Minecraft 1.21.1: a test that some components are present with given values.
package net.minecraft.core.component;

import java.util.Objects;
import java.util.function.Predicate;

public final class DataComponentPredicate implements Predicate<DataComponentMap> {
    public static final DataComponentPredicate EMPTY = new DataComponentPredicate(DataComponentMap.EMPTY);

    private final DataComponentMap expectedComponents;

    private DataComponentPredicate(DataComponentMap expectedComponents) {
        this.expectedComponents = expectedComponents;
    }

    public static DataComponentPredicate allOf(DataComponentMap expectedComponents) {
        return new DataComponentPredicate(expectedComponents);
    }

    @Override
    public boolean test(DataComponentMap components) {
        for (DataComponentType<?> type : expectedComponents.keySet()) {
            if (!Objects.equals(expectedComponents.get(type), components.get(type))) {
                return false;
            }
        }
        return true;
    }

    public boolean test(DataComponentHolder holder) {
        return test(holder.getComponents());
    }
}
