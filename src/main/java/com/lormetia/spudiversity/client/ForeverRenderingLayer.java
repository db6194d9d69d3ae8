/*
 * Client-side player render layer that draws up to two items orbiting the player. The items are
 * chosen by the string keys stored in PlayerPermanentAbilities. POTATO_MAP turns each key into an
 * item supplier; the static block fills it and registerPotato can add more keys. getPotato reads
 * activePotato and adds a second tangxing item when activePotatoOff is "tangxing_potato". render
 * places the two items on opposite sides of a circle, lowers them while crouching and gives each a
 * small bob.
 */
package com.lormetia.spudiversity.client;

import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.config.ClientConfig;
import com.lormetia.spudiversity.registry.SpAvaPotato;
import com.lormetia.spudiversity.registry.SpICFPotato;
import com.lormetia.spudiversity.registry.SpPotato;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ForeverRenderingLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    // —————————————————————————— 土豆映射 ——————————————————————————

    private static final Map<String, Supplier<? extends Item>> POTATO_MAP = new HashMap<>();





    // —————————————————————————— 渲染参数 ——————————————————————————
    private static final float RADIUS = 0.9f;           // 环绕半径
    /**
     * At 0.08 rad per tick, a full turn takes 2π / 0.08 ≈ 78.5 ticks.
     */
    private static final float ROTATION_SPEED = 0.08f;   // 旋转速度 rad/tick
    private static final float ITEM_SCALE = 0.5f;        // 物品缩放（视觉大小）
    private static final float BASE_Y_OFFSET = 0.0f;     // 基础高度偏移
    private static final float CROUCH_Y_OFFSET = -0.15f; // 蹲下时额外下移
    /**
     * A phase offset of π puts the second item directly opposite the first.
     */
    private static final float ANGLE_OFFSET = (float) Math.PI; // 相位差

    static {
        // These keys must match the strings stored in PlayerPermanentAbilities. For example, an
        // activePotato of "for_love" draws SpPotato.StarPotato. Each supplier is resolved only
        // when an item is looked up at render time.
        registerPotato("for_love", SpPotato.StarPotato);
        registerPotato("tiny_water", SpPotato.TinyWaterPotato);
        registerPotato("universe_potato", SpAvaPotato.UniversePotato);
        registerPotato("crystal_potato", SpPotato.CrystalPotato);
        registerPotato("tangxing_potato", SpPotato.TangxingPotato);
        registerPotato("fire_dragon_potato", SpICFPotato.FireDragonPotato);
        registerPotato("ice_dragon_potato", SpICFPotato.IceDragonPotato);
        registerPotato("lightning_dragon_potato", SpICFPotato.LightningDragonPotato);
    }

    /**
     * A repeated key replaces the supplier stored earlier.
     */
    public static void registerPotato(String key, Supplier<? extends Item> itemSupplier) {
        POTATO_MAP.put(key, itemSupplier);
    }

    // —————————————————————————— 构造 ——————————————————————————

    public ForeverRenderingLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
    }

    // —————————————————————————— 渲染 ——————————————————————————

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       AbstractClientPlayer player,
                       float limbSwing, float limbSwingAmount,
                       float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {


        // Checked on every frame, so the client option applies at once.
        if (!ClientConfig.CONFIG.renderPerpetualPotatoes.get()) return;
        // 获取富贵遗物
        List<ItemStack> starRelics = getPotato(player);

        if (starRelics.isEmpty()) return;

        // getPotato returns at most two stacks; the cap keeps the loop within the two-slot layout
        // of angle 0 and π.
        int count = Math.min(starRelics.size(), 2);
        if (count == 0) return;

        float totalRotation = (player.tickCount + partialTicks) * ROTATION_SPEED;
        float yOffset = BASE_Y_OFFSET;

        // While crouching, the items drop by 0.15, giving a total offset of -0.15 from the base of
        // 0.
        if (player.isCrouching()) {
            yOffset += CROUCH_Y_OFFSET;
        }

        for (int i = 0; i < count; i++) {
            // Only the item at index 1 gets the π offset; index 0 follows totalRotation directly.
            float angle = totalRotation + (i == 1 ? ANGLE_OFFSET : 0f);
            renderStarRelic(poseStack, buffer, packedLight, starRelics.get(i), angle, yOffset, player);
        }
    }

    private void renderStarRelic(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                 ItemStack itemStack, float angle, float yOffset,
                                 AbstractClientPlayer player) {
        // Push/pop isolates each item's transforms, so the two calls from render do not affect
        // each other.
        poseStack.pushPose();
        poseStack.translate(0, yOffset, 0);

        float x = (float) (Math.cos(angle) * RADIUS);
        float z = (float) (Math.sin(angle) * RADIUS);
        poseStack.translate(x, 0, z);

        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));

        // 微浮动效果
        float floatOffset = (float) Math.sin(player.tickCount * 0.1f + angle * 2) * 0.03f;
        poseStack.translate(0, floatOffset, 0);
        poseStack.scale(ITEM_SCALE, ITEM_SCALE, ITEM_SCALE);

        Minecraft.getInstance().getItemRenderer().renderStatic(
                itemStack,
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

    // —————————————————————————— 数据获取 ——————————————————————————

    private List<ItemStack> getPotato(AbstractClientPlayer player) {
        // Builds the list in a fixed order: activePotato first, then the tangxing entry. Any key
        // missing from POTATO_MAP is skipped.
        List<ItemStack> relics = new ArrayList<>();
        // Null when the capability is not available for this player, in which case nothing is
        // drawn.
        PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
        if (store != null) {
            String potatoKey = store.getActivePotato();
            if (potatoKey != null && !potatoKey.isEmpty()) {
                ItemStack stack = getItemByKey(potatoKey);
                if (stack != null) relics.add(stack);
            }
            // This check does not depend on activePotato. If both keys are "tangxing_potato", the
            // list holds two tangxing stacks, and both are drawn opposite each other.
            if (store.getActivePotatoOff().equals("tangxing_potato")) {
                    ItemStack stack = getItemByKey("tangxing_potato");
                    if (stack != null) relics.add(stack);
            }
        }
        return relics;
    }

    private ItemStack getItemByKey(String potatoKey) {
        Supplier<? extends Item> supplier = POTATO_MAP.get(potatoKey);
        // Returns null for an unknown key. Otherwise getDefaultInstance creates a new stack, so a
        // fresh stack is built on every frame.
        return supplier != null ? supplier.get().getDefaultInstance() : null;
    }
}
