// Stand-in for Minecraft 1.21.1: the minecraft:fireworks component of a rocket.
package net.minecraft.world.item.component;

import java.util.List;

public record Fireworks(int flightDuration, List<FireworkExplosion> explosions) {
}
