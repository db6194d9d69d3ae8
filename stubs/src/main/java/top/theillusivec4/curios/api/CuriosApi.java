// Stand-in for Curios API: entry point to the per-entity curio inventories.
package top.theillusivec4.curios.api;

import java.util.Optional;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.util.ISlotHelper;
import top.theillusivec4.curios.common.CuriosInventory;

public final class CuriosApi {
    public static final String MODID = "curios";

    static {
        // Worn curios tick (and equip/unequip changes are seen) after each entity tick.
        NeoForge.EVENT_BUS.addListener(EntityTickEvent.Post.class, event -> {
            if (event.getEntity() instanceof LivingEntity living) {
                CuriosInventory.tick(living);
            }
        });
    }

    private CuriosApi() {
    }

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity livingEntity) {
        return Optional.ofNullable(CuriosInventory.of(livingEntity));
    }

    public static ISlotHelper getSlotHelper() {
        return CuriosInventory::setSlotsForType;
    }

    /** Tag-based check: the item is in {@code curios:<slot>} or {@code curios:curio}, and its curio allows it. */
    public static boolean isStackValid(SlotContext slotContext, ItemStack stack) {
        boolean tagged = stack.is(slotTag(slotContext.identifier())) || stack.is(slotTag("curio"));
        if (tagged && stack.getItem() instanceof ICurioItem curio) {
            return curio.canEquip(slotContext, stack);
        }
        return tagged;
    }

    private static TagKey<Item> slotTag(String identifier) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(MODID, identifier));
    }
}
