/*
 * On each tick of a player holding this effect, sends 50 white effect particles around that player
 * from the server. It also feeds every other living player within 10 blocks 1 food point, so a
 * nearby player gains 20 points a second. applyEffect returns early on the client, so only the
 * server sends particles; the feeding runs on whichever side ticks the holder.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.registry.SpEffect;

import java.awt.Color;

import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class RainBow extends MobEffect {
    public RainBow() {
        // Color.BLUE.getBlue() is the blue component 255, so the effect color value is 0x0000FF.
        super(MobEffectCategory.BENEFICIAL, Color.BLUE.getBlue());
    }
    @SubscribeEvent
    public static void UpdateTick(EntityTickEvent.Post post) {
        if(!(post.getEntity() instanceof Player player)) return;
        if(!player.hasEffect(SpEffect.RainBow)) return;
        RainBow.applyEffect(player);
        // The holder's bounding box is grown 10 blocks each way, and the holder and dead players
        // are filtered out.
        player.level().getEntitiesOfClass(Player.class, player.getBoundingBox().inflate(10)).stream().filter(nearbyPlayer -> nearbyPlayer != player && nearbyPlayer.isAlive()).forEach(nearbyPlayer ->{
            nearbyPlayer.getFoodData().eat(1,0.5F);
        });
    }

    public static void applyEffect( Player player) {
        if (!(player.level() instanceof ServerLevel serverLevel)) return;

        // 粒子生成中心为玩家位置
        Vec3 pos = player.position();

        // 粒子参数
        int particleCount = 50;  // 每次生成的粒子数量
        double speed = 0.5;      // 粒子扩散速度

        // 生成粒子
        for (int i = 0; i < particleCount; i++) {
            // 随机方向
            double theta = 2 * Math.PI * Math.random();
            // Taking acos(2u - 1) instead of a uniform angle spreads directions evenly over a
            // sphere rather than bunching them at the poles.
            double phi = Math.acos(2 * Math.random() - 1);

            double dx = Math.sin(phi) * Math.cos(theta) * speed;
            double dy = Math.sin(phi) * Math.sin(theta) * speed;
            double dz = Math.cos(phi) * speed;

            // Each particle starts within 1 block sideways and 1 to 3 blocks above the feet. With
            // a count above zero, the client treats dx, dy, dz as the spread of a random offset
            // and 0.1 as the speed.
            serverLevel.sendParticles(
                    ColorParticleOption.create(
                            ParticleTypes.ENTITY_EFFECT,
                            0xFFFFFFFF  // 白色
                    ),
                    pos.x + (Math.random() - 0.5) * 2,  // 随机偏移
                    pos.y + 1 + Math.random() * 2,
                    pos.z + (Math.random() - 0.5) * 2,
                    1,  // 每次调用生成1个粒子
                    dx, dy, dz,
                    0.1  // 速度系数
            );
        }
    }
}
