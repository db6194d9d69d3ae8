/*
 * Turns the "crystal_potato" active ability into stat bonuses and a death save. On each
 * server-side player tick it reads the player's PlayerPermanentAbilities capability. While the
 * active potato is "crystal_potato", two attribute modifiers of +10 are kept in place; otherwise
 * they are removed. When a player with that potato active dies while their food level is above 15,
 * the death is cancelled, food, saturation and exhaustion are all set to zero, and health is set
 * to 1. A static per-player timestamp map, cleared on logout, keeps these saves at least
 * COOLDOWN_TIME apart.
 */
package com.lormetia.spudiversity.item.speaical;

import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.item.base.PotatoItemBase;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.PerpetualPotatoes;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber
public class CrystalPotato extends PotatoItemBase {
    /**
     * The UUID is derived from a name, so the same id comes back every run and the add and remove
     * calls below always match the same modifier.
     */
    private static final UUID CrystalPotatoUUID = UUID.nameUUIDFromBytes("CrystalPotato".getBytes());
    /**
     * Keyed by the player's UUID string, the value is the time in milliseconds of that player's
     * last cancelled death; it is static, so all players share one map.
     */
    private static final Map<String, Long> cooldownMap = new HashMap<>();
    // 以毫秒计，与 System.currentTimeMillis() 比较
    private static final long COOLDOWN_TIME = 1200L;

    public CrystalPotato(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(0.5f)
                .m_38765_()
                .m_38767_()), "crystal_potato");
    }

    @Override
    protected void applyCrystalEffect(Player player) {
        // 不需要额外的被动效果
    }

    /**
     * Builds the tooltip from the lang keys of SpPotato.CrystalPotato: index 0 is the flavor text,
     * 1 to 3 go under the effects header, 4 goes under the obtain header, and the active-status
     * line comes last.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag isAdvanced) {
        components.add(PerpetualPotatoes.tag());
        components.add(PerpetualPotatoes.flavor(LangUtil.FastMakeItemTooltip(SpPotato.CrystalPotato, 0)));
        components.add(PerpetualPotatoes.effectsHeader());
        for (int i = 1; i <= 3; i++) {
            components.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpPotato.CrystalPotato, i)));
        }
        components.add(PerpetualPotatoes.obtainHeader());
        components.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpPotato.CrystalPotato, 4)));
        PerpetualPotatoes.appendActiveStatus(components, false);
    }

    @SubscribeEvent
    public static void LivingUpdate(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Attribute changes happen only on the server; if the player has no capability, ifPresent
        // skips the lambda and nothing changes.
        if (player.m_9236_().f_46443_)
            return;

        player.getCapability(PlayerPermanentAbilities.CAPABILITY).ifPresent(cap ->{
            PlayerPermanentAbilities data = (PlayerPermanentAbilities) cap;

            if (data.getActivePotato().equals("crystal_potato"))
            {
                applyCrystalPotato(player);
            }
            else
            {
                // When the potato is not active, both modifiers are removed by UUID on every tick,
                // so switching to another potato drops the bonus; removing a modifier that is not
                // applied does nothing.
                AttributeInstance armorAttribute = player.m_21051_(Attributes.f_22286_);
                if (armorAttribute != null) {
                    armorAttribute.m_22120_(CrystalPotatoUUID);
                }

                AttributeInstance healthAttribute = player.m_21051_(Attributes.f_22276_);
                if (healthAttribute != null) {
                    healthAttribute.m_22120_(CrystalPotatoUUID);
                }
            }
        });

    }

    @SubscribeEvent
    public static void LivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player))
            return;

        player.getCapability(PlayerPermanentAbilities.CAPABILITY).ifPresent(cap ->{
            PlayerPermanentAbilities data = (PlayerPermanentAbilities) cap;
            if (!data.getActivePotato().equals("crystal_potato")) {
                return;
            }

            String playerKey = player.m_20149_();
            long currentTime = System.currentTimeMillis();
            // A player with no entry, or whose last save was at least 1200 ms ago, can be saved;
            // for example, a save at 4000 and a death at 5000 give a gap of 1000, so that death
            // goes through.
            if (!cooldownMap.containsKey(playerKey) || (currentTime - cooldownMap.get(playerKey)) >= COOLDOWN_TIME) {
                // Only a food level strictly above 15 pays for the save; at exactly 15 the player
                // dies normally and no cooldown is recorded.
                if (player.m_36324_().m_38702_() > 15) {
                    player.m_36324_().m_38705_(0);
                    player.m_36324_().m_38717_(0.0F);
                    player.m_36324_().m_150378_(0.0F);

                    // 更新冷却时间
                    cooldownMap.put(playerKey, currentTime);

                    // 取消事件，防止玩家死亡
                    event.setCanceled(true);
                    // Setting health to 1 leaves the cancelled death with a living player instead
                    // of the zero health that fired the event.
                    player.m_21153_(1.0F);
                }
            }
        });


    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removing the entry stops the map from keeping players who have left, and a player who
        // rejoins starts with no cooldown.
        cooldownMap.remove(event.getEntity().m_20149_());
    }


    /**
     * This runs on every tick while the potato is active; each modifier is removed before it is
     * added again, because adding a modifier whose UUID is already applied throws, so each
     * attribute keeps exactly one +10 ADDITION modifier.
     */
    private static void applyCrystalPotato(Player player) {
        AttributeInstance armorAttribute = player.m_21051_(Attributes.f_22286_);
        if (armorAttribute != null) {
            armorAttribute.m_22120_(CrystalPotatoUUID); // Remove any previous modifier
            armorAttribute.m_22118_(new AttributeModifier(CrystalPotatoUUID, "CrystalPotato Potato Boost", 10, AttributeModifier.Operation.ADDITION));
        }

        AttributeInstance healthAttribute = player.m_21051_(Attributes.f_22276_);
        if (healthAttribute != null) {
            healthAttribute.m_22120_(CrystalPotatoUUID); // Remove any previous modifier
            healthAttribute.m_22118_(new AttributeModifier(CrystalPotatoUUID, "UniversePotato Potato Boost", 10, AttributeModifier.Operation.ADDITION));
        }
    }
}
