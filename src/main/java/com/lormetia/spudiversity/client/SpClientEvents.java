/*
 * Registers client-only rendering on the mod event bus. The air blade entity gets its renderer,
 * and every player skin renderer gets two more render layers. Because only the client distribution
 * subscribes, none of these renderer classes are loaded on a dedicated server.
 */
package com.lormetia.spudiversity.client;

import com.lormetia.spudiversity.Spudiversity;
import com.lormetia.spudiversity.registry.SpEntities;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client-side registration: the air blade's renderer, and both potato layers on every player skin.
 */
@EventBusSubscriber(modid = Spudiversity.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SpClientEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(SpEntities.AIR_BLADE.get(), AirBladeRenderer::new);
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        for (PlayerSkin.Model skin : event.getSkins()) {
            // The pattern match skips any skin renderer that is not a PlayerRenderer. Each one
            // that matches gets both layers, so every skin model, wide and slim alike, shows them.
            if (event.getSkin(skin) instanceof PlayerRenderer renderer) {
                renderer.addLayer(new CurioRingRenderLayer(renderer));
                renderer.addLayer(new ForeverRenderingLayer(renderer));
            }
        }
    }
}
