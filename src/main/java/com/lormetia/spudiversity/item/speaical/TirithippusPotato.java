/*
 * Food item that works as one saved waypoint stored in its own stack NBT. Sneaking and
 * right-clicking a block with it in the main hand writes the player's block position into
 * RecordedX, RecordedY and RecordedZ and sets Recorded. Eating it then teleports the eater to that
 * spot. The tooltip shows the stored coordinates, or a not-recorded line if there are none.
 */
package com.lormetia.spudiversity.item.speaical;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber
public class TirithippusPotato extends Item {
    public TirithippusPotato(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(0.5f)
                .m_38765_()
                .m_38767_()));
    }

    /**
     * This records the player's own block position, not the clicked block, and overwrites any
     * earlier record; the event is not cancelled, so the normal click still goes ahead.
     */
    @SubscribeEvent
    public static void OnClickPotato(PlayerInteractEvent.RightClickBlock event)
    {
        Player player = event.getEntity();
        // Only the main hand is checked, so holding the potato in the off hand records nothing.
        if (player.m_6144_() && player.m_21205_().m_41720_() instanceof TirithippusPotato) {
            ItemStack itemStack = player.m_21205_();
            // This tag is created if it is missing, so a fresh stack gains NBT on its first
            // record.
            CompoundTag stackTag = itemStack.m_41784_();
            BlockPos playerPos = player.m_20183_();

            // 储存坐标到物品 NBT
            stackTag.m_128405_("RecordedX", playerPos.m_123341_());
            stackTag.m_128405_("RecordedY", playerPos.m_123342_());
            stackTag.m_128405_("RecordedZ", playerPos.m_123343_());
            stackTag.m_128379_("Recorded", true);

            // 提示记录成功
            player.m_5661_(Component.m_237113_("已记录坐标: " + playerPos.m_123341_() + ", " + playerPos.m_123342_() + ", " + playerPos.m_123343_()), true);
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof Player player) {
            // The tag is read without being created, so a stack that has never recorded stays
            // without a tag and takes the else branch.
            CompoundTag stackTag = stack.m_41783_();
            if (stackTag != null && stackTag.m_128471_("Recorded")) {
                int recordedX = stackTag.m_128451_("RecordedX");
                int recordedY = stackTag.m_128451_("RecordedY");
                int recordedZ = stackTag.m_128451_("RecordedZ");

                // 传送玩家到记录的坐标
                player.m_6021_(recordedX + 0.5, recordedY, recordedZ + 0.5);

                // 提示玩家传送成功
                player.m_5661_(Component.m_237113_("已传送至记录坐标!"), true);
            } else {
                // 如果没有记录坐标
                player.m_5661_(Component.m_237113_("未记录坐标!"), true);
            }
        }
        // The teleport happens before this call, which then finishes eating as for any food item.
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltipList, TooltipFlag tooltipFlag) {
        tooltipList.add(Component.m_237115_("item.spudiversity.tirithippus_potato.tooltip").m_130940_(ChatFormatting.RED)); // Red tooltip
        tooltipList.add(Component.m_237115_("item.spudiversity.tirithippus_potato.tooltip_0").m_130940_(ChatFormatting.GOLD)); // Gold tooltip
        tooltipList.add(Component.m_237115_("item.spudiversity.tirithippus_potato.tooltip_1").m_130940_(ChatFormatting.GOLD)); // Gold tooltip

        // 显示记录的坐标
        CompoundTag stackTag = itemStack.m_41783_();
        // The Recorded flag, not whether the coordinate keys exist, decides which line shows;
        // getBoolean returns false when the key is absent.
        if (stackTag != null && stackTag.m_128471_("Recorded")) {
            String recordedX = String.valueOf(stackTag.m_128451_("RecordedX"));
            String recordedY = String.valueOf(stackTag.m_128451_("RecordedY"));
            String recordedZ = String.valueOf(stackTag.m_128451_("RecordedZ"));
            // The tooltip_2 key takes three arguments, and each coordinate is shown in red inside
            // gold text.
            tooltipList.add(Component.m_237110_("item.spudiversity.tirithippus_potato.tooltip_2",
                    Component.m_237113_(recordedX).m_130940_(ChatFormatting.RED),
                    Component.m_237113_(recordedY).m_130940_(ChatFormatting.RED),
                    Component.m_237113_(recordedZ).m_130940_(ChatFormatting.RED))
                    .m_130940_(ChatFormatting.GOLD)); // 使用 Gold
        } else {
            tooltipList.add(Component.m_237115_("item.spudiversity.tirithippus_potato.tooltip_3").m_130940_(ChatFormatting.GOLD)); // Gold tooltip
        }
    }

}
