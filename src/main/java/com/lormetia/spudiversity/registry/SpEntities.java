/*
 * Registers one projectile entity type, air_blade, with a tiny 0.1 by 0.1 hitbox.
 */
package com.lormetia.spudiversity.registry;

import com.lormetia.spudiversity.entity.AirBladeProjectile;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "spudiversity");

    /**
     * Tracking range 4 is measured in chunks, so clients farther away are not sent this entity;
     * noSummon keeps it out of the summon command, and fireImmune stops fire damage.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AirBladeProjectile>> AIR_BLADE =
            ENTITIES.register("air_blade",  () -> EntityType.Builder.<AirBladeProjectile>of(AirBladeProjectile::new, MobCategory.MISC)
                    .sized(0.1F, 0.1F)
                    .clientTrackingRange(4)
                    .updateInterval(1) // 每tick同步
                    .noSummon()
                    .fireImmune()
                    .build("air_blade"));
}
