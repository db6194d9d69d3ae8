/*
 * Food item that, when a player finishes eating it on the server, asks NuclearExplosionScheduler
 * for an ellipsoid explosion centred on the player's position, passing 160, 160 and the player;
 * its tooltip shows three lang lines, two in fixed colours and the last as gradient text.
 */
package com.lormetia.spudiversity.item.speaical;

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

import org.jetbrains.annotations.Nullable;

public class TarianPotato extends Item {

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The client side skips the explosion, and the ServerLevel cast depends on this check,
        // since only a non-client level is a ServerLevel.
        if (!level.f_46443_) {
            if (entity instanceof Player pl) {
                ServerLevel serverLevel = (ServerLevel) level;
                NuclearExplosionScheduler.createEllipsoidExplosion(serverLevel, pl.m_20182_(), 160, 160, pl);
            }
        }
        // The superclass call runs on both sides whether or not an explosion was scheduled, so
        // normal eating still happens.
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltipList, TooltipFlag tooltipFlag) {
        tooltipList.add(Component.m_237115_(LangUtil.FastMakeItemTooltip(SpPotato.TarianPotato, 0)).m_130938_(style -> style.m_178520_(0xFFB2FE)));
        tooltipList.add(Component.m_237115_(LangUtil.FastMakeItemTooltip(SpPotato.TarianPotato, 1)).m_130938_(style -> style.m_178520_(0xB2F9FF)));
        // The translated line is first resolved to a plain string with getString, because the
        // gradient helper takes text rather than a component.
        tooltipList.add(AdvancedGradientTextHelper.createGradientText(Component.m_237115_(LangUtil.FastMakeItemTooltip(SpPotato.TarianPotato, 2)).getString(), ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.WAVE_REVERSE));
    }

    public TarianPotato(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(0.5f)
                .m_38765_()
                .m_38767_()));
    }
}
