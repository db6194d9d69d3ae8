/*
 * Variant of CreeperPotato that uses a blast radius of 15 instead of 3, then uses the
 * afterExplosion hook to strike random ground points around the eater with between 5 and 10
 * lightning bolts.
 */
package com.lormetia.spudiversity.item.common;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class ChargedCreeperPotato extends CreeperPotato {
    public ChargedCreeperPotato(Item.Properties properties) {
        super(properties);
    }
    @Override
    protected float explosionRadius() {
        return 15f;
    }
    @Override
    protected void afterExplosion(Player player, Level level) {
        // nextInt(6) yields 0 to 5, so 5 to 10 bolts fall.
        int bolts = 5 + player.getRandom().nextInt(6);
        for (int k = 0; k < bolts; k++) {
            double angle = player.getRandom().nextDouble() * Math.PI * 2;
            // Distance is drawn between 6 and explosionRadius(), here 15; a draw of 0.5 gives 6 +
            // 0.5 × 9 = 10.5, so strikes stay out of the inner 6.
            double radius = 6 + player.getRandom().nextDouble() * (explosionRadius() - 6);
            double strikeX = player.getX() + Math.cos(angle) * radius;
            double strikeZ = player.getZ() + Math.sin(angle) * radius;
            // Mth.floor picks the column the strike lies in, so -3.7 maps to column -4.
            int groundY = level.getHeight(Heightmap.Types.MOTION_BLOCKING, Mth.floor(strikeX), Mth.floor(strikeZ));

            LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level);
            if (bolt != null) {
                bolt.moveTo(strikeX, groundY, strikeZ);
                level.addFreshEntity(bolt);
            }
        }
    }

}
