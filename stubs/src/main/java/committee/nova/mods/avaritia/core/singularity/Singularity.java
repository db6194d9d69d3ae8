// Stand-in for Avaritia: a singularity type (id, name key, overlay/underlay colours, ingredient).
package committee.nova.mods.avaritia.core.singularity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;

public class Singularity {
    private final ResourceLocation id;
    private final String name;
    private final int[] colors;
    private final Ingredient ingredient;

    public Singularity(ResourceLocation id, String name, int[] colors, Ingredient ingredient) {
        this.id = id;
        this.name = name;
        this.colors = colors;
        this.ingredient = ingredient;
    }

    public static Singularity create(ResourceLocation id, String name, int[] colors, Ingredient ingredient) {
        return new Singularity(id, name, colors, ingredient);
    }
}
