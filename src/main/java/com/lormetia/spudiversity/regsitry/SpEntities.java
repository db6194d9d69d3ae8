/*
 * Declares two entity types, an air blade projectile and the orbiting sword, in a deferred
 * register under the spudiversity namespace. Each builder lambda runs only when registration
 * fires.
 */
package com.lormetia.spudiversity.regsitry;

import com.lormetia.spudiversity.entity.AirBladeProjectile;
import com.lormetia.spudiversity.entity.DiamondSwordEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SpEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "spudiversity");

    public static final RegistryObject<EntityType<AirBladeProjectile>> AIR_BLADE =
            ENTITIES.register("air_blade", () -> EntityType.Builder.<AirBladeProjectile>m_20704_(
                            AirBladeProjectile::new,
                            MobCategory.MISC)
                    .m_20699_(0.1F, 0.1F)
                    .m_20702_(4)
                    .m_20717_(1)
                    .m_20698_()
                    .m_20719_()
                    .m_20712_("air_blade")
    );

    /**
     * Its 0.5 by 0.5 size sets the box that the sword grows by 15 when it searches for targets. It
     * leaves out the m_20702_(4) call the air blade makes, so that setting keeps the builder
     * default. DiamondSwordEntity's player constructor reads this holder, so swords can be spawned
     * only after registration.
     */
    public static final RegistryObject<EntityType<DiamondSwordEntity>> SWORD_ENTITY =
            ENTITIES.register("sword_entity", () -> EntityType.Builder.<DiamondSwordEntity>m_20704_(
                            DiamondSwordEntity::new,
                            MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20717_(1)
                    .m_20698_()
                    .m_20719_()
                    .m_20712_("sword_entity")
    );
}
