// Stand-in for Minecraft 1.21.1: the data-pack registries a server reloads (loot tables).
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder {
        private final RegistryAccess.Frozen registries;
        /** No data packs are loaded here: each table asked for is one without pools, carrying its id. */
        private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

        public Holder(RegistryAccess.Frozen registries) {
            this.registries = registries;
        }

        public RegistryAccess.Frozen get() {
            return this.registries;
        }

        public LootTable getLootTable(ResourceKey<LootTable> lootTableKey) {
            return this.lootTables.computeIfAbsent(lootTableKey, key -> {
                LootTable table = LootTable.lootTable().build();
                table.setLootTableId(key.location());
                return table;
            });
        }
    }
}
