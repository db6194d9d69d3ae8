/*
 * Perpetual potato whose active state keeps a player fully fed. It registers the ability id
 * "for_love" with PotatoItemBase and leaves the crystal hook empty. A per-tick listener reads the
 * player's capability and, while "for_love" is the active potato, tops up food and saturation. The
 * tooltip shows lore lines, then a line with a player name, then details behind Shift. The name is
 * drawn as a BLUE_ICE wave gradient.
 */
package com.lormetia.spudiversity.item.speaical;

import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;
import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.client.ClientHooks;
import com.lormetia.spudiversity.item.base.PotatoItemBase;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.PerpetualPotatoes;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class StarPotato extends PotatoItemBase {

    public StarPotato(Properties properties) {
        // "for_love" must match the string compared in onPlayerTick and in TangxingPotato's flight
        // check.
        super(properties, "for_love");
    }

    /**
     * Nothing is needed here because the tick listener works purely from the capability's
     * active-potato value.
     */
    @Override
    protected void applyCrystalEffect(Player player) {
        // 空实现
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Unlike TangxingPotato's tick handler, this one has no side check, so it runs for both
        // client and server players.
        if ((Object) event.getEntity() instanceof Player player) {
            PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            // Food level 20 is the maximum. Resetting it and saturation every tick means hunger
            // never gets a chance to drop, even though a saturation of 1 is low.
            if (store != null && store.getActivePotato().equals("for_love")) {
                FoodData foodData = player.getFoodData();
                foodData.setFoodLevel(20);
                foodData.setSaturation(1.0F);
            }
        }
    }

    @Override
    public Component getName(ItemStack stack) {
        return AdvancedGradientTextHelper.createGradientText(
                super.getDescription().getString(),
                ColorPreset.BLUE_ICE,
                AdvancedGradientTextHelper.GradientMode.WAVE);
    }

    public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> tooltipList, TooltipFlag tooltipFlag) {
        tooltipList.add(PerpetualPotatoes.tag());
        // Indices 0–6 are plain lore lines, index 7 takes the name from returnName as an argument,
        // and 8 and 9 are shown only with Shift held.
        for (int i = 0; i < 7; i++) {
            tooltipList.add(Component.translatable((LangUtil.FastMakeItemTooltip(SpPotato.StarPotato, i))).withStyle(ChatFormatting.LIGHT_PURPLE));
        }
        tooltipList.add(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.StarPotato, 7), returnName(itemStack)).withStyle(ChatFormatting.LIGHT_PURPLE));

        if (Screen.hasShiftDown()) {
            tooltipList.add(PerpetualPotatoes.effectsHeader());
            // The effects body uses index 8 and the obtain body uses index 9, each under its own
            // header.
            tooltipList.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpPotato.StarPotato, 8)));
            tooltipList.add(PerpetualPotatoes.obtainHeader());
            tooltipList.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpPotato.StarPotato, 9)));
        } else {
            tooltipList.add(PerpetualPotatoes.shiftHint());
        }

        PerpetualPotatoes.appendActiveStatus(tooltipList, false);
    }

    public static String returnName(ItemStack itemStack) {
        // On the client the viewer's own name is returned, even for a stack stamped with someone
        // else's name. The stamped name is read only when there is no local player, and "???" is
        // used when the key is also missing.
        Player player = FMLEnvironment.dist == Dist.CLIENT ? ClientHooks.getLocalPlayer() : null;
        if (player != null) {
            return player.getName().getString();
        } else {
            CompoundTag tag = itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
            if (tag.contains("ObtainedByPlayerName")) {
                return tag.getString("ObtainedByPlayerName");
            }
            return "???";
        }
    }
}
