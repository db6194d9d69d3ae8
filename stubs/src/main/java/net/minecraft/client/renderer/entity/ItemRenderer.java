// Stand-in for Minecraft 1.21.1: draws item stacks (plain: takes the buffer a non-empty stack is drawn into, writes nothing).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {

    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int combinedLight, int combinedOverlay,
                             PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        if (!stack.isEmpty()) {
            bufferSource.getBuffer(RenderType.translucent());
        }
    }
}
