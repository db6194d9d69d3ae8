/*
 * Defines a food item that stores a position on its own stack and sends the eater there. Sneaking
 * and right-clicking a block with it in the main hand writes the player's block position into the
 * stack's custom data component. Finishing eating reads the same keys and teleports the player.
 * The tooltip reads them too, to show either the stored coordinates or a not-recorded line. The
 * "Recorded" flag must be true before the other two use the coordinates.
 */
package com.lormetia.spudiversity.item.common;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class TirithippusPotato extends Item {

    /**
     * Extends Item directly and sets its food values here: 6 nutrition, 0.5 saturation modifier.
     * It is always edible, so it can be eaten for the teleport even at full hunger.
     */
    public TirithippusPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder()
                .nutrition(6)
                .saturationModifier(0.5f)
                .alwaysEdible()
                .build()));
    }

    @SubscribeEvent
    public static void OnClickPotato(PlayerInteractEvent.RightClickBlock event) {    //【右键潜行】记录坐标
        Player player = event.getEntity();
        // Only the main hand is checked, so holding it in the off hand does nothing. The stored
        // position is the player's own block, not the clicked block.
        if (player.isShiftKeyDown() && player.getMainHandItem().getItem() instanceof TirithippusPotato) {
            ItemStack stack = player.getMainHandItem();
            BlockPos posPlayer = player.blockPosition();
            // update starts from an empty CustomData when the component is missing, so the first
            // record creates it. A later record overwrites the same four keys.
            stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> {
                CompoundTag tag = customData.copyTag();
                tag.putInt("RecordedX", posPlayer.getX());
                tag.putInt("RecordedY", posPlayer.getY());
                tag.putInt("RecordedZ", posPlayer.getZ());
                tag.putBoolean("Recorded", true);
                // 转化成CustomData，放回CustomData组件
                return CustomData.of(tag);
            });
            // Passing true shows the message above the hotbar instead of in chat.
            player.displayClientMessage(Component.literal("已记录坐标: " + posPlayer.getX() + ", " + posPlayer.getY() + ", " + posPlayer.getZ()), true);
        }
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof Player player) {
            // A stack with no custom data gives an empty tag, where getBoolean returns false, so
            // it takes the not-recorded path.
            CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            CompoundTag tag = customData.copyTag();
            if (tag.getBoolean("Recorded")) {
                int x = tag.getInt("RecordedX");
                int y = tag.getInt("RecordedY");
                int z = tag.getInt("RecordedZ");
                // Adding 0.5 to x and z centers the player in the block, while y is used as
                // stored. For example, a record of (10, 64, -3) teleports to (10.5, 64, -2.5).
                player.teleportTo(x + 0.5, y, z + 0.5);
                player.displayClientMessage(Component.literal("已传送至记录坐标!"), true);
            } else {
                player.displayClientMessage(Component.literal("未记录坐标!"), true);
            }
        }
        // Reached in both outcomes, so the normal food handling runs whether or not a teleport
        // happened.
        return super.finishUsingItem(stack, level, entity);
    }


    @Override
    public void appendHoverText(final ItemStack itemStack, final TooltipContext context, final List<Component> tooltipList, final TooltipFlag tooltipFlag) {

        tooltipList.add(Component.translatable("item.spudiversity.tirithippus_potato.tooltip").withStyle(ChatFormatting.RED));
        tooltipList.add(Component.translatable("item.spudiversity.tirithippus_potato.tooltip_0").withStyle(ChatFormatting.GOLD));
        tooltipList.add(Component.translatable("item.spudiversity.tirithippus_potato.tooltip_1").withStyle(ChatFormatting.GOLD));
        // Reads the same keys as finishUsingItem. The coordinates go into tooltip_2 as three red
        // arguments inside a gold line.
        CompoundTag tag = itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();    //创建用来读取CustomData 的"NBT"
        if (tag.getBoolean("Recorded")) {
            String x = String.valueOf(tag.getInt("RecordedX"));
            String y = String.valueOf(tag.getInt("RecordedY"));
            String z = String.valueOf(tag.getInt("RecordedZ"));
            tooltipList.add(Component.translatable("item.spudiversity.tirithippus_potato.tooltip_2", Component.literal(x).withStyle(ChatFormatting.RED)
                    , Component.literal(y).withStyle(ChatFormatting.RED)
                    , Component.literal(z).withStyle(ChatFormatting.RED)).withStyle(ChatFormatting.GOLD));
            return;
        } else {
            tooltipList.add(Component.translatable("item.spudiversity.tirithippus_potato.tooltip_3").withStyle(ChatFormatting.GOLD));
        }


    }
}
