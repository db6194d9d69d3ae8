// Stand-in for Minecraft 1.21.1: an entity's synced data; built through SynchedEntityData.Builder.
package net.minecraft.network.syncher;

public class SynchedEntityData {
    private final SyncedDataHolder entity;

    SynchedEntityData(SyncedDataHolder entity) {
        this.entity = entity;
    }

    public static class Builder {
        private final SyncedDataHolder entity;

        public Builder(SyncedDataHolder entity) {
            this.entity = entity;
        }

        /**
         * Carries no entries, unlike the game's builder, filled through define.
         */
        public SynchedEntityData build() {
            return new SynchedEntityData(entity);
        }
    }
}
