// Stand-in for Minecraft 1.21.1: a factory of an entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {

    EntityRenderer<T> create(EntityRendererProvider.Context context);

    /** What renderers are made with (plain). */
    class Context {
    }
}
