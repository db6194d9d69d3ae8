package com.lormetia.spudiversity.Item.curios;

import com.lormetia.legendreliclib.lib.key.LRModKeyMappings;
import com.lormetia.legendreliclib.lib.key.SpecialTypeKeyEvent;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.regsitry.SpPotato;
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
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber
public class SonicPotato extends Item implements ICurioItem {

    public SonicPotato(Properties properties) {
        // Food values 6 and 1.0F; m_41487_(1) is applied to the properties.
        super(properties.m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(1.0F).m_38765_().m_38767_()).m_41487_(1));
    }

    // 松开特殊按键3时触发
    @SubscribeEvent
    public static void OnKetDown(SpecialTypeKeyEvent.SpecialTypeKey3ReleasedEvent event) {
        LivingEntity entity = event.getEntity();
        // Each equipped SonicPotato fires its own blast, so two copies deal damage twice.
        List<ItemStack> Items = CurioUtil.getCurioItems(event.getEntity());
        for (ItemStack item : Items) {
            if(item.m_41720_() instanceof SonicPotato) {
                // One value sets both the 20-block reach and the particle count.
                int range = 20;

                // 计算实体的视线方向
                Vec3 start = entity.m_146892_();
                Vec3 end = start.m_82549_(entity.m_20156_().m_82490_(range)); // 按照设定的范围计算终点

                // 创建一个包围盒以检测目标实体
                AABB boundingBox = entity.m_20191_().m_82369_(end.m_82546_(start));
                List<LivingEntity> entities = entity.m_9236_().m_45976_(LivingEntity.class, boundingBox);

                // 对视线范围内的实体造成伤害
                for (LivingEntity target : entities) {
                    // Only the user is excluded. Each target takes the user's full f_22281_
                    // attribute value as damage.
                    if (target != entity) { // 排除自己
                        target.m_6469_(FastMakeEntityUtil.DamageSourceToCreat(entity, DamageTypes.f_268515_), (float) entity.m_21133_(Attributes.f_22281_));
                    }
                }

                // 粒子效果生成
                Vec3 vec3 = entity.m_20154_().m_82541_(); // 获取单位向量
                for (int i = 0; i < range; i++) { // 根据范围设置粒子生成数量
                    // Particles sit 1 block apart from the eyes, at distances 0 to 19.
                    Vec3 vec32 = vec3.m_82490_(i).m_82549_(entity.m_146892_()); // 每个粒子的位置
                    spawnParticles(entity.m_9236_(), ParticleTypes.f_235902_, vec32.f_82479_, vec32.f_82480_, vec32.f_82481_, 1, 0, 0, 0, 0, false); // 生成粒子
                }
            }
        }
    }


    // 生成粒子
    public static void spawnParticles(Level level, ParticleOptions particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed, boolean force) {
        // The level must be server-side, since the cast to ServerLevel throws otherwise. One send
        // is made per player in the server's list.
        level.m_7654_().m_6846_().m_11314_()
                .forEach(player -> ((ServerLevel) level).m_8624_(player, particle, force, x, y, z, count, deltaX, deltaY, deltaZ, speed));
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltipList, TooltipFlag tooltipFlag) {

        tooltipList.add(Component.m_237115_(LangUtil.FastMakeItemTooltip(SpPotato.SonicPotato, 0)).m_130940_(ChatFormatting.DARK_GREEN));
        // The bound key name is passed into the translation as its argument.
        tooltipList.add(Component.m_237110_(LangUtil.FastMakeItemTooltip(SpPotato.SonicPotato, 1), Component.m_237113_(LRModKeyMappings.SpecialTypeKey3.getKey().m_84875_().getString()).m_130940_(ChatFormatting.GREEN)).m_130940_(ChatFormatting.DARK_GREEN));

    }
}
