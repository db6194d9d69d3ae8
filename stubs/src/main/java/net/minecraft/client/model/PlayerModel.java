// Stand-in for Minecraft 1.21.1: the player model (plain).
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
}
