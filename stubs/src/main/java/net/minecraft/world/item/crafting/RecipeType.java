// Stand-in for Minecraft 1.21.1: a kind of recipe.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    /**
     * Not registered anywhere, unlike Minecraft's.
     */
    RecipeType<SmeltingRecipe> SMELTING = simple("smelting");

    static <T extends Recipe<?>> RecipeType<T> simple(String identifier) {
        return new RecipeType<>() {
            @Override
            public String toString() {
                return identifier;
            }
        };
    }
}
