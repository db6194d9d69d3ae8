/*
 * Edible item that, when a player finishes eating it on the server, starts the scheduler's
 * ellipsoid explosion centred on that player, and that shows a three-line coloured tooltip. Calls
 * on the client and eaters that are not players skip the explosion but still reach the base eating
 * logic. The tooltip lines come from LangUtil keys 0 to 2 for this item's registry entry.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.NuclearExplosionScheduler;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TarianPotato extends Item {
    public TarianPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }
    
    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity entity) {
        // The client check makes the cast on the next line valid, since only a server-side level
        // is a ServerLevel.
        if (!level.isClientSide && entity instanceof Player player) {
            ServerLevel serverLevel = (ServerLevel)level;
            // Equal horizontal and vertical radii of 160 make the ellipsoid a sphere, and the
            // player is passed as the one responsible.
            NuclearExplosionScheduler.createEllipsoidExplosion(
                    serverLevel,
                    player.position(),
                    160.0,  // 水平半径
                    160.0,  // 垂直半径
                    player  // 破坏者
            );
            
        }
        return super.finishUsingItem(itemStack, level, entity);
    }
    
    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Key 0 is shown in fixed RGB 0xFFB2FE, and key 1 below it in 0xB2F9FF.
        pTooltipComponents.add(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.TarianPotato, 0)).withStyle(style -> style.withColor(0xFFB2FE)));
        pTooltipComponents.add(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.TarianPotato, 1)).withStyle(style -> style.withColor(0xB2F9FF)));
        
        // The third key is first turned into a plain string, so any style from the translation is
        // dropped before the helper applies its own light-rainbow, wave-reverse gradient.
        pTooltipComponents.add(
                AdvancedGradientTextHelper.createGradientText(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.TarianPotato, 2)).getString(), ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.WAVE_REVERSE)
        );
    
   
    }
}
