// Stand-in for Minecraft 1.21.1: the renderer of players, per skin model (plain: draws nothing).
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private final boolean slim;

    public PlayerRenderer(EntityRendererProvider.Context context, boolean useSlimModel) {
        super(context, new PlayerModel<>(), 0.5F);
        this.slim = useSlimModel;
    }

    /**
     * Gives the default wide or slim texture by model; Minecraft returns the player's own skin
     * texture.
     */
    @Override
    public ResourceLocation getTextureLocation(AbstractClientPlayer entity) {
        return ResourceLocation.withDefaultNamespace(slim ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
    }
}
