/*
 * A wearable, always-edible potato that fires a sonic beam. When special key 3 is released, the
 * handler scans the entity's curio items, and for each SonicPotato found it deals magic damage to
 * living entities ahead of the user. It also draws a line of sonic boom particles along the user's
 * gaze. The tooltip adds two translated lines, the second naming the key currently bound to
 * special key 3.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.lib.key.LRModKeyMappings;
import com.lormetia.legendreliclib.lib.key.SpecialTypeKeyEvent;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.CurioUtil;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

@EventBusSubscriber
public class SonicPotato extends Item implements ICurioItem {

    public SonicPotato(Properties properties) {
        // Food values 6 and 1.0F; stacksTo(1) is applied to the properties.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(1.0F).alwaysEdible().build()).stacksTo(1));
    }

    // 松开特殊按键3时触发
    @SubscribeEvent
    public static void OnKeyReleased(SpecialTypeKeyEvent.SpecialTypeKey3ReleasedEvent event) {
        LivingEntity entity = event.getEntity();
        // Every curio stack is checked, so the effect runs once per equipped SonicPotato; two
        // equipped copies would deal damage twice and draw the particles twice.
        List<ItemStack> Items = CurioUtil.getCurioItems(event.getEntity());
        for (ItemStack item : Items) {
            if(item.getItem() instanceof SonicPotato) {
                int range = 20;

                // 计算实体的视线方向
                Vec3 start = entity.getEyePosition();
                // With range 20, the end point is 20 blocks ahead along the facing direction given
                // by getForward.
                Vec3 end = start.add(entity.getForward().scale(range)); // 按照设定的范围计算终点

                // 创建一个包围盒以检测目标实体
                AABB boundingBox = entity.getBoundingBox().expandTowards(end.subtract(start));
                // The user's own box is stretched by the 20-block offset, giving one axis-aligned
                // box. Any living entity touching that box is caught, including those off to the
                // side of the exact line when the user looks diagonally.
                List<LivingEntity> entities = entity.level().getEntitiesOfClass(LivingEntity.class, boundingBox);

                // 对视线范围内的实体造成伤害
                for (LivingEntity target : entities) {
                    // Only the user is excluded. Each target takes the user's full ATTACK_DAMAGE
                    // attribute value as damage.
                    if (target != entity) { // 排除自己
                        target.hurt(FastMakeEntityUtil.DamageSourceToCreat(entity, DamageTypes.MAGIC), (float) entity.getAttributeValue(Attributes.ATTACK_DAMAGE));
                    }
                }

                // 粒子效果生成
                Vec3 look = entity.getLookAngle().normalize(); // 获取单位向量
                // i runs from 0 to 19, giving 20 particles one block apart; the first sits at the
                // eye and the last 19 blocks out.
                for (int i = 0; i < range; i++) { // 根据范围设置粒子生成数量
                    Vec3 pos = look.scale(i).add(entity.getEyePosition()); // 每个粒子的位置
                    spawnParticles(entity.level(), ParticleTypes.SONIC_BOOM, pos.x, pos.y, pos.z, 1, 0, 0, 0, 0, false); // 生成粒子
                }
            }
        }
    }


    // 生成粒子
    public static void spawnParticles(Level level, ParticleOptions particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed, boolean force) {
        // The particle packet is sent to each player in the server's player list, one
        // sendParticles call per player, through the level cast to ServerLevel.
        level.getServer().getPlayerList().getPlayers()
                .forEach(player -> ((ServerLevel) level).sendParticles(player, particle, force, x, y, z, count, deltaX, deltaY, deltaZ, speed));
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> tooltipList, TooltipFlag tooltipFlag) {

        // Index 0 selects the first tooltip line, styled dark green.
        tooltipList.add(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.SonicPotato, 0)).withStyle(ChatFormatting.DARK_GREEN));
        // Index 1 takes the bound key's display name as its format argument, shown in green inside
        // the dark green line.
        tooltipList.add(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.SonicPotato, 1), Component.literal(LRModKeyMappings.SpecialTypeKey3.getKey().getDisplayName().getString()).withStyle(ChatFormatting.GREEN)).withStyle(ChatFormatting.DARK_GREEN));

    }
}
