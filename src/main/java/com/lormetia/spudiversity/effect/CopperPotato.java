/*
 * A beneficial effect that draws lightning to its holders and shrinks the lightning damage they
 * take. When an untagged bolt joins a server level, the first living entity within 8 blocks that
 * has the effect gets a new, tagged bolt at its position and the original is discarded. Lightning
 * damage to a holder is cut to a fifth.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.registry.SpEffect;

import java.util.List;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class CopperPotato extends MobEffect {
    // 标记由本效果生成的闪电，避免再次被转移
    private static final String REDIRECTED_TAG = "spudiversity_redirected";

    public CopperPotato() {
        super(MobEffectCategory.BENEFICIAL,0xFFFF9900);
    }

    @SubscribeEvent
    public static void onLightningSpawn(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        Level level = event.getLevel();

        // 检测闪电实体
        // Only the server redirects: the tag is not synced, so a client would drop the new bolt.
        if (!level.isClientSide() && entity instanceof LightningBolt lightning && !lightning.getTags().contains(REDIRECTED_TAG)) {
            // 获取打雷位置
            Vec3 lightningPos = new Vec3(lightning.getX(), lightning.getY(), lightning.getZ());

            // 搜索周围一定范围内的实体
            AABB searchArea = new AABB(
                    lightningPos.x - 8, lightningPos.y - 8, lightningPos.z - 8,
                    lightningPos.x + 8, lightningPos.y + 8, lightningPos.z + 8
            );
            List<LivingEntity> nearbyEntities = level.getEntitiesOfClass(
                    LivingEntity.class, searchArea
            );
            // 查找具备该效果的实体
            for (LivingEntity target : nearbyEntities) {
                // Only the first holder in the list's order is chosen; the break stops a second
                // redirect.
                if (target.hasEffect(SpEffect.CopperPotato)) {
                    // 在目标实体的位置生成新闪电
                    LightningBolt newLightning = EntityType.LIGHTNING_BOLT.create(level);
                    // If no bolt can be created, the original is still discarded below, so the
                    // strike is lost.
                    if (newLightning != null) {
                        newLightning.moveTo(target.getX(), target.getY(), target.getZ());
                        newLightning.addTag(REDIRECTED_TAG);
                        // The tag is added before the bolt joins the level, so its own join event
                        // already sees it and skips it.
                        level.addFreshEntity(newLightning);
                    }
                    // 取消原闪电（移除原效果）
                    lightning.remove(Entity.RemovalReason.DISCARDED);
                    break;
                }
            }
        }
    }
    @SubscribeEvent
    public static void onLightningDamage(LivingIncomingDamageEvent event) {
        // 只处理雷电伤害
        if (event.getSource().is(DamageTypes.LIGHTNING_BOLT)) {
            LivingEntity entity = event.getEntity();
            // 具备该效果的实体受到雷伤减免
            if (entity.hasEffect(SpEffect.CopperPotato)) {
                // Multiplying by 0.2 turns 5 damage into 1.
                event.setAmount(event.getAmount() * 0.2F);
            }
        }
    }
}
