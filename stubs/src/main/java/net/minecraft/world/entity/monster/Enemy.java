// Stand-in for Minecraft 1.21.1: Enemy, marker of hostile mobs.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
