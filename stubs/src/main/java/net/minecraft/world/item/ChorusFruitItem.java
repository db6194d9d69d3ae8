// Stand-in for Minecraft 1.21.1: chorus fruit, which teleports the eater randomly.
package net.minecraft.world.item;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ChorusFruitItem extends Item {
    public ChorusFruitItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entityLiving) {
        ItemStack result = super.finishUsingItem(stack, level, entityLiving);
        if (!level.isClientSide) {
            for (int i = 0; i < 16; i++) {
                double x = entityLiving.getX() + (entityLiving.getRandom().nextDouble() - 0.5) * 16.0;
                // Minecraft caps y at the minimum build height plus the dimension's logical
                // height, less one, not at the maximum build height.
                double y = Mth.clamp(entityLiving.getY() + (entityLiving.getRandom().nextInt(16) - 8),
                        level.getMinBuildHeight(), level.getMaxBuildHeight() - 1);
                double z = entityLiving.getZ() + (entityLiving.getRandom().nextDouble() - 0.5) * 16.0;
                if (entityLiving.isPassenger()) {
                    entityLiving.stopRiding();
                }
                if (entityLiving.randomTeleport(x, y, z, true)) {
                    entityLiving.resetFallDistance();
                    break;
                }
            }
            if (entityLiving instanceof Player player) {
                player.getCooldowns().addCooldown(this, 20);
            }
        }
        return result;
    }
}
