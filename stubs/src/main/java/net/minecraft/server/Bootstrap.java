// Stand-in for Minecraft 1.21.1: loads the vanilla content classes so they register themselves.
package net.minecraft.server;

public class Bootstrap {
    /** The content classes, in the order the real bootstrap touches their registries. */
    private static final String[] CONTENT = {
        "net.minecraft.sounds.SoundEvents",
        "net.minecraft.world.level.material.Fluids",
        "net.minecraft.world.level.block.Blocks",
        "net.minecraft.world.level.gameevent.GameEvent",
        "net.minecraft.world.effect.MobEffects",
        "net.minecraft.core.particles.ParticleTypes",
        "net.minecraft.world.entity.ai.attributes.Attributes",
        "net.minecraft.world.entity.EntityType",
        "net.minecraft.core.component.DataComponents",
        "net.minecraft.world.item.Items",
        "net.minecraft.world.item.crafting.RecipeType",
        "net.minecraft.stats.Stats",
    };
    public static volatile boolean isBootstrapped;

    /**
     * Only loads the listed classes, while the game's bootstrap also freezes and validates the
     * built-in registries.
     */
    public static void bootStrap() {
        if (isBootstrapped) {
            return;
        }
        isBootstrapped = true;
        ClassLoader loader = Bootstrap.class.getClassLoader();
        for (String name : CONTENT) {
            try {
                Class.forName(name, true, loader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
