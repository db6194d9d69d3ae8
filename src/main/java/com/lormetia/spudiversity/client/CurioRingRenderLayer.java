/*
 * Client-side player render layer that draws the items in the player's Curios "potato" slots as a
 * ring spinning around the player. On each render call it checks the client config flag and
 * whether Curios is loaded, then collects the non-empty stacks. It spaces them evenly on a circle
 * of radius 1 that turns with time, and each item is drawn scaled to half size.
 */
package com.lormetia.spudiversity.client;

import com.lormetia.spudiversity.config.ClientConfig;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.ModList;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

@OnlyIn(Dist.CLIENT)
public class CurioRingRenderLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    // 半径：控制饰品距离玩家中心的远近
    private static final float RADIUS = 1.0f;
    // 旋转速度：每 tick 弧度数
    private static final float ROTATION_SPEED = 0.06f;
    // 饰品视觉缩放（缩小防遮挡）
    private static final float ITEM_SCALE = 0.5f;

    public CurioRingRenderLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       AbstractClientPlayer player,
                       float limbSwing, float limbSwingAmount,
                       float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {

        // Checked on every frame, so toggling the client option takes effect at once without
        // reloading the layer.
        if (!ClientConfig.CONFIG.renderPotatoCharms.get()) return;
        // 未安装 Curios 时整个层直接跳过
        if (!ModList.get().isLoaded("curios")) {
            return;
        }

        // The charm list is rebuilt on each frame from the live Curios inventory.
        List<ItemStack> charms = getPotatoCharms(player);
        if (charms.isEmpty()) {
            return;
        }

        // 整体旋转角（随时间+插值）
        float totalRotation = (player.tickCount + partialTicks) * ROTATION_SPEED;
        // 眼睛高度作为垂直基准
        float eyeHeight = player.getEyeHeight();

        // Slot spacing is 2π divided by the count. With 3 charms and a totalRotation of 0, the
        // angles are 0, 2π/3 and 4π/3. At tick 100 with partialTicks 0.5, the whole ring is
        // already turned 100.5 × 0.06 = 6.03 rad.
        int count = charms.size();
        for (int i = 0; i < count; i++) {
            // 每个饰品均匀分布在圆周上
            float angle = totalRotation + (float) (i * 2 * Math.PI / count);

            // Each charm gets its own push/pop pair, so translations, rotation and scale do not
            // build up from one charm to the next.
            poseStack.pushPose();

            // 以眼睛高度为基准做垂直位移
            poseStack.translate(0, eyeHeight - 2.2, 0);
            // 极坐标转笛卡尔偏移，形成环形
            float x = (float) (Math.cos(angle) * RADIUS);
            float z = (float) (Math.sin(angle) * RADIUS);
            // Polar to Cartesian: at angle 0 the charm sits at x = 1, z = 0; at π/2 it sits at x ≈
            // 0, z = 1.
            poseStack.translate(x, 0, z);

            // 按玩家身体 Y 轴朝向旋转饰品
            poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - player.yBodyRot));

            // 缩小视觉尺寸，减少视觉遮挡
            poseStack.scale(ITEM_SCALE, ITEM_SCALE, ITEM_SCALE);

            // Renders in the FIXED display context, passing the player's entity id as the seed.
            Minecraft.getInstance().getItemRenderer().renderStatic(
                    charms.get(i),
                    ItemDisplayContext.FIXED,
                    packedLight,
                    OverlayTexture.NO_OVERLAY,
                    poseStack,
                    buffer,
                    player.level(),
                    player.getId()
            );

            poseStack.popPose();
        }
    }

    /**
     * 提取 Curios 的 potato 槽位所有物品
     */
    private List<ItemStack> getPotatoCharms(AbstractClientPlayer player) {
        // Returns an empty list when the player has no Curios inventory or no "potato" slot type.
        // Empty stacks are skipped, so the list length is the number of filled slots.
        List<ItemStack> items = new ArrayList<>();
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            // get returns null when the player has no slot type with the identifier "potato",
            // hence the check below.
            ICurioStacksHandler potatoHandler = handler.getCurios().get("potato");
            if (potatoHandler != null) {
                for (int i = 0; i < potatoHandler.getSlots(); i++) {
                    ItemStack stack = potatoHandler.getStacks().getStackInSlot(i);
                    if (!stack.isEmpty()) {
                        items.add(stack);
                    }
                }
            }
        });
        return items;
    }
}
