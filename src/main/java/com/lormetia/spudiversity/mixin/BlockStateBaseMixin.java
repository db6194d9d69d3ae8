/*
 * Hooks the start of every block state's collision-shape query. For certain entities, it returns
 * an empty shape so they pass through the block, and the normal shape lookup is skipped. A living
 * entity with GlassType passes through blocks tagged IMPERMEABLE, glass blocks and glass panes.
 * With Misty while sneaking, it passes through any block at its foot level or the level above. A
 * projectile whose living owner has GlassType passes through the same tagged blocks. Queries
 * without an entity, or that match none of these cases, get the normal shape.
 */
package com.lormetia.spudiversity.mixin;

import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.Tags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.BlockStateBase.class)
public class BlockStateBaseMixin {

    @Inject(method = "getCollisionShape(Lnet/minecraft/world/level/BlockGetter;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/phys/shapes/CollisionContext;)Lnet/minecraft/world/phys/shapes/VoxelShape;", at = @At("HEAD"), cancellable = true)
    private void onGetCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context, CallbackInfoReturnable<VoxelShape> cir) {
        // Only entity-based contexts carry an entity, so any other collision query is never
        // changed here.
        if (context instanceof EntityCollisionContext entityContext) {
            Entity entity = entityContext.getEntity();

            if (entity instanceof LivingEntity living) {
                // The cast through Object is how the mixin reaches the BlockStateBase instance it
                // is merged into.
                BlockBehaviour.BlockStateBase state = (BlockBehaviour.BlockStateBase) (Object) this;

                // 检查 GlassType 效果
                if (living.hasEffect(SpEffect.GlassType)) {
                    if (state.is(BlockTags.IMPERMEABLE)) {
                        cir.setReturnValue(Shapes.empty());
                    }
                    else if(state.is(Tags.Blocks.GLASS_BLOCKS)) {
                        cir.setReturnValue(Shapes.empty());
                    }
                    else if(state.is(Tags.Blocks.GLASS_PANES)) {
                        cir.setReturnValue(Shapes.empty());
                    }
                }

                // 检查 Misty 效果和潜行状态
                if (living.hasEffect(SpEffect.Misty) && living.isShiftKeyDown()) {
                    double entityY = living.getY();
                    double blockY = pos.getY();

                    // Both tests compare the block's Y with the floored entity Y. At Y 64.3,
                    // blocks at 64 and 65 lose collision, while the block at 63 still holds the
                    // entity up.
                    if (blockY == Math.floor(entityY) || blockY == Math.floor(entityY) + 1) {
                        cir.setReturnValue(Shapes.empty());
                    }
                }
            }

            if (entity instanceof Projectile projectile) {
                if(projectile.getOwner() instanceof LivingEntity owner)
                {
                    // The effect is read from the owner, not the projectile, so only the owner's
                    // current effect counts. A projectile whose owner is missing or not living
                    // collides normally.
                    MobEffectInstance instance = owner.getEffect(SpEffect.GlassType);
                    if(instance != null){
                        BlockBehaviour.BlockStateBase state = (BlockBehaviour.BlockStateBase) (Object) this;
                        if (state.is(BlockTags.IMPERMEABLE)) {
                            cir.setReturnValue(Shapes.empty());
                        }
                        else if(state.is(Tags.Blocks.GLASS_BLOCKS)) {
                            cir.setReturnValue(Shapes.empty());
                        }
                        else if(state.is(Tags.Blocks.GLASS_PANES)) {
                            cir.setReturnValue(Shapes.empty());
                        }
                    }
                }
            }
        }
    }

}
