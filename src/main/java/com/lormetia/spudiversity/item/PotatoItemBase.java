/*
 * Base for potato items that, when m_5922_ runs for a player, store the item's crystal type as the
 * player's active potato, run the subclass effect, then return the Item result.
 */
package com.lormetia.spudiversity.Item;

import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class PotatoItemBase extends Item {
    private final String crystalType;


    public PotatoItemBase(Properties properties, String crystalType) {
        super(properties);
        this.crystalType = crystalType;
    }

    protected abstract void applyCrystalEffect(Player player);

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof Player player) {
            // Without the capability the type goes unrecorded, but the effect below still runs.
            player.getCapability(PlayerPermanentAbilities.CAPABILITY).ifPresent((store) -> {
                store.setActivePotato(crystalType);
            });
            applyCrystalEffect(player);
            // An edible potato is used up by super (m_41472_ is isEdible), so only a non-edible
            // one is shrunk here.
            if (!this.m_41472_() && !player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        // Non-players get only this result, with no type stored and no effect.
        return super.m_5922_(stack, level, entity);
    }
}
