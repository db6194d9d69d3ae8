// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.ai.attributes.DefaultAttributes (NeoForge-extended map).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.CommonHooks;

public class DefaultAttributes {
    /** Vanilla suppliers plus the ones NeoForge's EntityAttributeCreationEvent adds. */
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    private static AttributeSupplier fallback;

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> livingEntity) {
        // Only the player is put here, on the first call. Minecraft prefills every vanilla living
        // type and gives null for unregistered ones rather than a fallback.
        if (SUPPLIERS.isEmpty()) {
            SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().build());
        }
        AttributeSupplier supplier = CommonHooks.getAttributesView().get(livingEntity);
        if (supplier == null) {
            supplier = SUPPLIERS.get(livingEntity);
        }
        if (supplier == null) {
            // Types whose stand-in registered nothing get the living attributes plus attack damage.
            if (fallback == null) {
                fallback = LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE).build();
            }
            supplier = fallback;
        }
        return supplier;
    }
}
