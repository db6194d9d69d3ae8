// Stand-in for Minecraft 1.21.1: something (an entity) that owns SynchedEntityData.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
}
