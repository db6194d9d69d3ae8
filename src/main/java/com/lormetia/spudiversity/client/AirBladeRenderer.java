/*
 * Renderer for AirBladeProjectile that draws nothing, so the entity has a renderer but stays
 * invisible.
 */
package com.lormetia.spudiversity.client;

import com.lormetia.spudiversity.entity.AirBladeProjectile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class AirBladeRenderer extends EntityRenderer<AirBladeProjectile> {
    public AirBladeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(AirBladeProjectile entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // 空实现，不渲染任何内容
    }

    @Override
    public ResourceLocation getTextureLocation(AirBladeProjectile entity) {
        // render neither draws nor calls super, so nothing in this class uses this texture
        // location.
        return null; // 不使用纹理
    }
}
