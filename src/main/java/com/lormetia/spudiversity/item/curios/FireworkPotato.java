/*
 * When a player who wears this potato in a curio slot looses an arrow, the server fires two extra
 * firework rockets from the player's eye. One rocket is turned 5° one way around the vertical axis
 * and the other 5° the opposite way, and both move at a fixed speed. Each rocket carries a
 * firework component built at random from one shared Random: the number of explosions, flight
 * value, shapes, colours, fades, trails and twinkles. The item is also a food with nutrition 9 and
 * saturation modifier 0.2.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.spudiversity.registry.SpPotato;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ArrowLooseEvent;

/**
 * Registers the static onArrowLoose handler on the event bus, so it runs for every player's arrow
 * rather than through an item stack.
 */
@EventBusSubscriber
public class FireworkPotato extends Item {
    public FireworkPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(9).saturationModifier(0.2f).build()));
    }
    /**
     * One generator shared by every random choice below: explosion count, flight value, shape,
     * colours, fade chance, trail and twinkle.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onArrowLoose(ArrowLooseEvent event) {
        Player player = event.getEntity();
        // Rockets are only added on the server, so the client copy of the event stops here.
        if (player.level().isClientSide) return;

        Boolean isPotato = CurioCompat.hasItemInCurio(player, SpPotato.FireworkPotato.get());

        if (!isPotato) return;

        // 获取玩家视线方向
        Vec3 look = player.getLookAngle();

        // 计算左右各5°的方向
        double angleRad = Math.toRadians(5);
        // Rotates only the horizontal (x, z) part of the look vector by +5° about the Y axis and
        // keeps y, then normalizes. For look (0, 0, 1) this gives about (-0.087, 0, 0.996).
        Vec3 leftDir = new Vec3(
                look.x * Math.cos(angleRad) - look.z * Math.sin(angleRad),
                look.y,
                look.x * Math.sin(angleRad) + look.z * Math.cos(angleRad)
        ).normalize();

        // Same rotation by -5°. For look (0, 0, 1) this gives about (0.087, 0, 0.996), mirroring
        // the first direction.
        Vec3 rightDir = new Vec3(
                look.x * Math.cos(-angleRad) - look.z * Math.sin(-angleRad),
                look.y,
                look.x * Math.sin(-angleRad) + look.z * Math.cos(-angleRad)
        ).normalize();

        // 计算发射位置
        Vec3 spawnPos = player.getEyePosition();
        // The directions are unit vectors, so scaling by this value makes each rocket's motion 5
        // blocks per tick.
        double speed = 5.0;

        // 发射左偏移的烟花（随机烟花）
        FireworkRocketEntity leftFirework = createRandomFirework(player.level(), spawnPos.x, spawnPos.y, spawnPos.z);
        // Replaces whatever initial motion the rocket constructor gave it.
        leftFirework.setDeltaMovement(leftDir.scale(speed));
        player.level().addFreshEntity(leftFirework);

        // 发射右偏移的烟花（随机烟花）
        FireworkRocketEntity rightFirework = createRandomFirework(player.level(), spawnPos.x, spawnPos.y, spawnPos.z);
        rightFirework.setDeltaMovement(rightDir.scale(speed));
        player.level().addFreshEntity(rightFirework);
    }

    // 创建随机的烟花实体
    private static FireworkRocketEntity createRandomFirework(Level level, double x, double y, double z) {
        // 创建随机的爆炸效果
        ItemStack rocketStack = new ItemStack(Items.FIREWORK_ROCKET);
        // Filled with 1 to 3 explosions, then stored with a flight value of 0 to 2 in the stack's
        // FIREWORKS component.
        List<FireworkExplosion> explosions = new ArrayList<>();

        // 随机爆炸数量 (1-3个)
        int explosionCount = RANDOM.nextInt(3) + 1;

        for (int i = 0; i < explosionCount; i++) {
            // Each explosion is rolled independently, so one rocket can mix shapes and colours.
            explosions.add(createRandomExplosion());
        }

        // 设置烟花的附加数据
        rocketStack.set(DataComponents.FIREWORKS, new Fireworks( RANDOM.nextInt(3), explosions));

        // 创建烟花实体
        return new FireworkRocketEntity(level, x, y, z, rocketStack);
    }

    // 创建随机的爆炸效果
    private static FireworkExplosion createRandomExplosion() {
        // 随机形状
        FireworkExplosion.Shape[] shapes = FireworkExplosion.Shape.values();
        // Every Shape constant is equally likely.
        FireworkExplosion.Shape shape = shapes[RANDOM.nextInt(shapes.length)];

        // 随机颜色
        IntList colors = IntList.of(randomColors());
        // Stays empty unless the coin flip below succeeds.
        IntList fadeColors = IntList.of();

        // 50%的概率有淡出颜色
        if (RANDOM.nextBoolean()) {
            // The fade list is rolled separately, so its length (1–3) need not match the main
            // colours.
            fadeColors = IntList.of(randomColors());
        }

        // 随机特殊效果
        boolean trail = RANDOM.nextBoolean();
        // Trail and twinkle are separate coin flips, so all four combinations can occur.
        boolean twinkle = RANDOM.nextBoolean();

        // The shape, colours, fade colours, trail and twinkle chosen above go into one explosion.
        return new FireworkExplosion(shape, colors, fadeColors, trail, twinkle);
    }

    // 生成随机颜色数组
    private static int[] randomColors() {
        // 生成1-3种随机颜色
        int[] colors = new int[RANDOM.nextInt(3) + 1];

        // Each colour sets the alpha byte with 0xFF000000, and its low 24 bits come from
        // nextInt(0xFFFFFF).
        for (int i = 0; i < colors.length; i++) {
            // 生成随机RGB颜色
            colors[i] = 0xFF000000 | RANDOM.nextInt(0xFFFFFF);
        }

        // The array length is 1 to 3.
        return colors;
    }
}
