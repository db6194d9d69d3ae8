// Stand-in for Minecraft 1.21.1: the recipe book tab of a cooking recipe.
package net.minecraft.world.item.crafting;

public enum CookingBookCategory {
    FOOD,
    BLOCKS,
    MISC
}
