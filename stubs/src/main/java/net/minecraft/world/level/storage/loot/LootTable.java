// Stand-in for Minecraft 1.21.1: a loot table (no pools are loaded here, so tables roll nothing before the global loot modifiers).
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.CommonHooks;

public class LootTable {
    public static final LootTable EMPTY = new LootTable();
    @Nullable
    private ResourceLocation lootTableId;

    private LootTable() {
    }

    public static LootTable.Builder lootTable() {
        return new LootTable.Builder();
    }

    public void setLootTableId(ResourceLocation id) {
        if (this.lootTableId != null) {
            throw new IllegalStateException("Attempted to rename loot table from '" + this.lootTableId + "' to '" + id + "': this is not supported");
        }
        this.lootTableId = Objects.requireNonNull(id);
    }

    @Nullable
    public ResourceLocation getLootTableId() {
        return this.lootTableId;
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootParams params, long seed) {
        // Passes no random sequence; vanilla passes the table's own sequence id here, so its
        // unseeded rolls can draw from a per-table random of the level.
        return this.getRandomItems(new LootContext.Builder(params).withOptionalRandomSeed(seed).create(Optional.empty()));
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        return this.getRandomItems(new LootContext.Builder(params).create(Optional.empty()));
    }

    /** The pools' items (none here), then NeoForge's global loot modifiers. */
    private ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        return CommonHooks.modifyLoot(this.getLootTableId(), items, context);
    }

    public static class Builder {
        public LootTable build() {
            return new LootTable();
        }
    }
}
