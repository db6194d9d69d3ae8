// Stand-in for Minecraft 1.21.1: GossipContainer, the gossip a villager has heard about each entity.
package net.minecraft.world.entity.ai.gossip;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class GossipContainer {
    private final Map<UUID, Map<GossipType, Integer>> gossips = new HashMap<>();

    public void add(UUID target, GossipType type, int amount) {
        // Amounts sum with no cap here, while Minecraft limits each type to its maximum.
        this.gossips.computeIfAbsent(target, uuid -> new EnumMap<>(GossipType.class)).merge(type, amount, Integer::sum);
    }

    public int getReputation(UUID target, Predicate<GossipType> types) {
        return this.gossips.getOrDefault(target, Map.of()).entrySet().stream()
                .filter(entry -> types.test(entry.getKey()))
                .mapToInt(entry -> entry.getKey().weight * entry.getValue())
                .sum();
    }
}
