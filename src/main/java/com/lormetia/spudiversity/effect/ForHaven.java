/*
 * Speeds up day time while any entity holds this effect, at a rate that keeps growing.
 * applyEffectTick and the server player tick handler both read the level's day time, add
 * accelerationStage, pass the result to updateTimeOfDay, and then raise the stage by
 * accelerationPower * 10. The player handler also adds a whole day with setDayTime first, and
 * raises accelerationPower once per 20 counted player ticks. All three counters are static, so
 * every holder in every level feeds and reads the same values. They are reset only from the player
 * handler.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.util.ILevel;
import com.lormetia.spudiversity.util.Returnner;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ForHaven extends MobEffect {
    /**
     * Static, so one stage is shared by every entity with the effect. It grows by accelerationPower * 10
     * per step and goes back to 1 once no player in the level has the effect.
     */
    private static long accelerationStage = 1;

    private static int accelerationPower  = 1;

    /**
     * Shared counter: every affected player's tick adds one toward the same 20.
     */
    private static int tickCounter = 0;

    public ForHaven(){
        super(MobEffectCategory.BENEFICIAL, -26368);
    }

    @Override
    public boolean applyEffectTick(final LivingEntity entity, final int amplifier) {
        if(!entity.level().isClientSide){
            if(entity.level() instanceof ServerLevel serverLevel) {
                if(entity.hasEffect(SpEffect.ForHaven)) {
                    // With stage 1 and accelerationPower 1, this passes dayTime + 1 and leaves the stage
                    // at 11. The next call passes + 11.
                    long currentTime = serverLevel.getDayTime();
                    ((ILevel) (Object) serverLevel.dimensionType()).updateTimeOfDay(currentTime + accelerationStage);
                    accelerationStage += accelerationPower *10;
                }
            }
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Returning true runs applyEffectTick on every tick the effect is active, so the stage
        // grows on each of those ticks as well.
        return true;
    }

    @SubscribeEvent
    public static void onWorldTick(PlayerTickEvent.Post event) {
        // Player ticks fire on both sides, and only the server-side level passes this check.
        if(event.getEntity().level() instanceof ServerLevel serverLevel) {
            Player player = event.getEntity();
            if (player.hasEffect(SpEffect.ForHaven)) {
                Returnner.setTimeAccelerating(true);
                // With two affected players, the counter reaches 20 after 10 server ticks, so the
                // power rises twice as fast as with one.
                tickCounter++;
                // 加速速率持续增长
                if (tickCounter >= 20) { // 每1秒
                    accelerationPower = Math.min(accelerationPower+ 1, Integer.MAX_VALUE);
                    tickCounter = 0;
                    if(accelerationPower %10 == 0){
                        player.sendSystemMessage(Component.literal(String.format("当前加速功率为%s",accelerationPower)));
                    }
                }
                // 核心加速逻辑
                long currentDayTime = serverLevel.getDayTime();
                // A full 24000-tick day is added first, and the time is read back so that the
                // value passed below includes it.
                serverLevel.setDayTime(currentDayTime  + 24000);
                long currentTime = serverLevel.getDayTime();
                ((ILevel) (Object) serverLevel.dimensionType()).updateTimeOfDay(currentTime + accelerationStage);
                accelerationStage += ForHaven.accelerationPower *10;
            }else if(serverLevel.players().stream().noneMatch(other -> other.hasEffect(SpEffect.ForHaven))){
                Returnner.setTimeAccelerating(false);
                ForHaven.accelerationPower =1;
                accelerationStage = 1;
            }
        }
    }
}
