/*
 * Defines a potato item whose own code only gives the base class its id and builds its tooltip.
 * The crystal hook is left empty. The tooltip lines all come from one indexed key set for this
 * item.
 */
package com.lormetia.spudiversity.item.compat.iceandfire;

import com.lormetia.spudiversity.item.base.PotatoItemBase;
import com.lormetia.spudiversity.registry.SpICFPotato;
import com.lormetia.spudiversity.util.PerpetualPotatoes;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class IceDragonPotato extends PotatoItemBase {

    public IceDragonPotato(final Properties properties) {
        // Properties are passed through unchanged; no food values are set here, unlike
        // constructors that call food() themselves.
        super(properties,"ice_dragon_potato");
    }

    @Override
    protected void applyCrystalEffect(Player player) {
        // 冰龙薯无结晶效果
    }

    @Override
    public void appendHoverText(final ItemStack itemStack, final TooltipContext level, final List<Component> tooltipList, final TooltipFlag tooltipFlag) {
        // Index 0 is the flavor line and index 1 the lead line. Indices 2 through 6 give five body
        // lines, one fewer than the fire and lightning items. The status block gets false.
        tooltipList.add(PerpetualPotatoes.tag());
        tooltipList.add(PerpetualPotatoes.flavor(LangUtil.FastMakeItemTooltip(SpICFPotato.IceDragonPotato,0)));
        tooltipList.add(PerpetualPotatoes.effectsHeader());
        tooltipList.add(PerpetualPotatoes.lead(LangUtil.FastMakeItemTooltip(SpICFPotato.IceDragonPotato,1)));
        for (int i = 2; i <= 6; i++){
            tooltipList.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpICFPotato.IceDragonPotato,i)));
        }
        PerpetualPotatoes.appendActiveStatus(tooltipList,false);
    }

}
