/*
 * Draws each DiamondSwordEntity as an item model rather than an entity texture. The render method
 * pushes a pose, scales it, turns it to the entity's yaw and pitch, shifts it, hands a new item
 * stack to the item renderer, then pops the pose.
 */
package com.lormetia.spudiversity.client;

import com.lormetia.spudiversity.entity.DiamondSwordEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class SwordRenderer extends EntityRenderer<DiamondSwordEntity> {
    private final ItemRenderer itemRenderer;

    public SwordRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // The item renderer is fetched once from the provider context and reused for every frame
        // and every sword.
        this.itemRenderer = pContext.m_174025_();
    }

    @Override
    public void m_7392_(DiamondSwordEntity entity, float yaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Everything until the matching pop stays local to this sword. The later -0.25 offset
        // comes after the doubling scale, so it moves the model half a block.
        poseStack.m_85836_();

        // 放大钻石剑
        poseStack.m_85841_(2.0F, 2.0F, 2.0F);

        // 根据实体当前的朝向来设置渲染方向
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - entity.m_146908_()));
        // Pitch is applied after yaw, so the tilt turns about the already rotated axis. The offset
        // that follows is also measured in this turned, doubled frame.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_()));

        // 调整渲染位置
        poseStack.m_85837_(0.0, -0.25, 0.0);

        // 渲染钻石剑
        itemRenderer.m_269128_(
                new ItemStack(Items.f_42388_),
                ItemDisplayContext.GROUND,
                packedLight,
                OverlayTexture.f_118083_,
                poseStack,
                buffer,
                entity.m_9236_(),
                entity.m_19879_()
        );

        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(DiamondSwordEntity entity) {
        return null;
    }
}
