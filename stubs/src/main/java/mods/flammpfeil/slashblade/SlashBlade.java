// Stand-in for SlashBlade: its mod entry (id, registers its attributes and gives players slashblade_damage).
package mods.flammpfeil.slashblade;

import mods.flammpfeil.slashblade.registry.ModAttributes;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

@Mod(SlashBlade.MODID)
public class SlashBlade {
    public static final String MODID = "slashblade";

    /**
     * Registers only attributes, unlike SlashBlade, which also registers its items and more.
     */
    public SlashBlade(IEventBus modEventBus) {
        ModAttributes.ATTRIBUTES.register(modEventBus);
        modEventBus.addListener(EntityAttributeModificationEvent.class,
                event -> event.add(EntityType.PLAYER, ModAttributes.SLASHBLADE_DAMAGE));
    }
}
