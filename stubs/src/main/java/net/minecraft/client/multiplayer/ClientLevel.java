// Stand-in for Minecraft 1.21.1: the client's copy of a level (plain; a test makes one).
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.WritableLevelData;

public class ClientLevel extends Level {
    private final RecipeManager recipeManager;

    public ClientLevel(WritableLevelData levelData, ResourceKey<Level> dimension, RegistryAccess registryAccess, DimensionType dimensionType) {
        super(levelData, dimension, registryAccess, dimensionType, true);
        this.recipeManager = new RecipeManager(registryAccess);
    }

    @Override
    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    /** Adds an entity the server sent (the real one replaces any entity of the same id). */
    public void addEntity(Entity entity) {
        this.entities.add(entity);
    }
}
