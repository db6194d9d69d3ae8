// Stand-in for Minecraft 1.21.1: the client's copy of a level (plain; nothing makes one here).
package net.minecraft.client.multiplayer;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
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

    /** In Minecraft this is EntityGetter's default method; the level stand-in lacks it, so it is here. */
    @Nullable
    public Player getPlayerByUUID(UUID uniqueId) {
        for (Player player : this.players()) {
            if (uniqueId.equals(player.getUUID())) {
                return player;
            }
        }
        return null;
    }
}
