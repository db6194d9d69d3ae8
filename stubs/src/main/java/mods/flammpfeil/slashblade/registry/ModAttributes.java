// Stand-in for SlashBlade: its attributes used by the mod.
package mods.flammpfeil.slashblade.registry;

import mods.flammpfeil.slashblade.SlashBlade;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, SlashBlade.MODID);

    /** Multiplier on slash damage. */
    public static final DeferredHolder<Attribute, Attribute> SLASHBLADE_DAMAGE = ATTRIBUTES.register("slashblade_damage",
            () -> new RangedAttribute("attribute.name.slashblade.slashblade_damage", 1.0, 0.0, 512.0).setSyncable(true));
}
