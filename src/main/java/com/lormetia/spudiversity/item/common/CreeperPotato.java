package com.lormetia.spudiversity.item.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The blast only happens when a Player eats it on the side where isClientSide is false.
 */
public class CreeperPotato extends Item {
    public CreeperPotato(Item.Properties properties) {
        // The food settings are merged into the given properties before super, so subclasses get
        // the same food values.
        super(properties.food(new FoodProperties.Builder()
                .nutrition(4)
                .saturationModifier(0.3F)
                .alwaysEdible()
                .build()));
    }

    /**
     * Blast radius for the eater; subclasses override this.
     */
    protected float explosionRadius() {
        return 3f;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level pLevel, LivingEntity pLivingEntity) {
        // Other living eaters and the isClientSide side only get the plain food result, with no blast.
        if(!pLevel.isClientSide && pLivingEntity instanceof Player player){
            explode(player, pLevel);
        }
        // The stack is still handled by super after the blast, on both sides.
        return super.finishUsingItem(stack, pLevel, pLivingEntity);
    }

    /**
     * Blast the eater without self-harm. The player is made temporarily invulnerable
     * while the explosion is created, then the previous state is restored.
     */
    private void explode(Player player, Level level) {
        // Keep the prior value so a player who already had the flag set keeps it.
        boolean wasInvulnerable = player.getAbilities().invulnerable;
        player.getAbilities().invulnerable = true;
        try {
            // The player is passed as the source entity. The radius comes from the override, so
            // subclasses change only the size.
            level.explode(player, player.getX(), player.getY(), player.getZ(),
                    explosionRadius(), Level.ExplosionInteraction.MOB);
        } finally {
            // Restoring in finally means a throw from the explosion never leaves the flag stuck
            // on.
            player.getAbilities().invulnerable = wasInvulnerable;
        }
        // Runs after the restore, so anything the hook causes meets the player's own prior state.
        afterExplosion(player, level);
    }

    /**
     * Hook fired once the blast has been detonated.
     */
    protected void afterExplosion(Player player, Level level) { }

}
