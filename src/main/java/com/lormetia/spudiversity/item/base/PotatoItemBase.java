/*
 * Base class for potatoes that grant a lasting ability. When a server player finishes eating one,
 * the subclass's crystalType string is stored as that player's active potato, the subclass hook
 * applyCrystalEffect runs, and the capability data is synced.
 */
package com.lormetia.spudiversity.item.base;

import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.event.PlayerEventHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class PotatoItemBase extends Item {
    
    /**
     * This is the key written into the capability, and other handlers compare against it, as
     * CrystalPotato does with "crystal_potato".
     */
    private final String crystalType;
    
    public PotatoItemBase(Properties properties, String crystalType) {
        super(properties);
        this.crystalType = crystalType;
    }
    
    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity){
        if (entity instanceof ServerPlayer player) {
            PlayerPermanentAbilities abilities = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            if (abilities != null) {
                abilities.setActivePotato(crystalType);
            }
            
            // Apply the specific effect for this crystal
            applyCrystalEffect(player);
            
            // Sync capabilities
            PlayerEventHandler.syncCapabilities(player);
        }
        // Runs after the ability bookkeeping, on the client as well as the server, so the stack is
        // still consumed and the vanilla food effects apply.
        return super.finishUsingItem(stack, level, entity);
    }
    
    /**
     * Each crystal implements its own effect logic
     */
    protected abstract void applyCrystalEffect(Player player);
}
