// Stand-in for the LegendRelicLib library: temporarily strips part of a target's armor.
package com.lormetia.legendreliclib.lib.util;

import com.lormetia.legendreliclib.LegendRelicLib;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorPiercingUtil {
    private static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath(LegendRelicLib.MODID, "armor_piercing");
    /** Latest application per target, so an older timer does not end a renewed one. */
    private static final Map<LivingEntity, Integer> GENERATION = new WeakHashMap<>();

    /** Lowers {@code target}'s armor by {@code ratio} (1.0 = all of it) for {@code seconds} seconds. */
    public static void addArmorPiercingEffect(LivingEntity target, LivingEntity attacker, int seconds, float ratio) {
        AttributeInstance armor = target.getAttribute(Attributes.ARMOR);
        if (armor == null) {
            return;
        }
        double amount = -Math.max(0.0, Math.min(1.0, ratio));
        armor.addOrUpdateTransientModifier(new AttributeModifier(ID, amount, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        int generation = GENERATION.merge(target, 1, Integer::sum);
        WaitingTick.schedule(Math.max(1, seconds) * 20, () -> {
            if (GENERATION.getOrDefault(target, 0) == generation) {
                armor.removeModifier(ID);
            }
        });
    }
}
