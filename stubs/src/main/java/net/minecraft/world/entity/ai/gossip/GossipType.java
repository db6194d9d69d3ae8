// Stand-in for Minecraft 1.21.1: GossipType, a kind of gossip with the weight it has in reputation.
package net.minecraft.world.entity.ai.gossip;

public enum GossipType {
    MAJOR_POSITIVE(5);

    public final int weight;

    GossipType(int weight) {
        this.weight = weight;
    }
}
