// Stand-in for Curios API: changes the number of slots of a type on an entity.
package top.theillusivec4.curios.api.type.util;

import net.minecraft.world.entity.LivingEntity;

public interface ISlotHelper {

    void setSlotsForType(String id, LivingEntity livingEntity, int amount);
}
