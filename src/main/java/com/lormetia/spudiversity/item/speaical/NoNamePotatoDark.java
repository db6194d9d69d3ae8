/*
 * Item that becomes a Star Potato when a player finishes using it near the End's origin.
 * finishUsingItem checks the dimension and a box around (0, 0, 0). On success it consumes one
 * item, stamps the player's name into the new stack's custom data and gives that stack to the
 * player. Anywhere else it falls back to the default item behaviour. The tooltip uses the same
 * Alt-gated pattern as NoNamePotato, with four lines and an unbracketed "Alt" label.
 */
package com.lormetia.spudiversity.item.speaical;

import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class NoNamePotatoDark extends Item {

    public NoNamePotatoDark(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> tooltipList, TooltipFlag tooltipFlag) {
        if (Screen.hasAltDown()) {
            // Only indices 0 to 3 exist here, against ten for NoNamePotato.
            for (int i = 0; i < 4; i++) {
                tooltipList.add(Component.translatable((LangUtil.FastMakeItemTooltip(SpPotato.NoNamePotatoDark, i))).withStyle(ChatFormatting.GRAY));
            }
        } else {
            tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip_alt", Component.literal("Alt").withStyle(ChatFormatting.LIGHT_PURPLE)).withStyle(ChatFormatting.GRAY));
        }
    }

    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity entity) {
        if (entity instanceof Player player) {
            if (level.dimension() == Level.END) {
                BlockPos playerPos = player.blockPosition();
                // Each axis is tested on its own, so the valid area is an 11×11×11 cube. For
                // example, (5, -3, 4) passes, but (6, 0, 0) fails on x.
                int range = 5;
                int Target_x = 0;
                int Target_y = 0;
                int Target_z = 0;

                if (Math.abs(playerPos.getX() - Target_x) <= range &&
                    Math.abs(playerPos.getY() - Target_y) <= range &&
                    Math.abs(playerPos.getZ() - Target_z) <= range) {

                    ItemStack star_potato = new ItemStack(SpPotato.StarPotato.get());

                    // copyTag returns a mutable copy, so after editing, the tag has to be wrapped
                    // again with CustomData.of and set back on the stack.
                    CompoundTag tag = star_potato.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
                    // StarPotato.returnName reads this same "ObtainedByPlayerName" key back.
                    tag.putString("ObtainedByPlayerName", player.getName().getString());
                    star_potato.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

                    itemStack.shrink(1);

                    // When add cannot place the whole stack, the star potato is dropped into the
                    // world instead, so it is never lost.
                    if (!player.getInventory().add(star_potato)) {
                        player.drop(star_potato, false);
                    }

                    // The shrunken stack itself goes back, so the host leaves the hand slot alone:
                    // when it was the last one, the star potato may already sit in that slot.
                    return itemStack;
                }
            }
        }

        // Non-players, other dimensions and positions outside the cube all get Item's default
        // handling.
        return super.finishUsingItem(itemStack, level, entity);
    }
}
