/*
 * A global loot modifier that, when its conditions pass, may append one stack of a configured item
 * to the generated loot. The codec reads the item, a count range and an optional chance from data,
 * and doApply rolls the chance and then the count against the loot context's random source.
 */
package com.lormetia.spudiversity.data.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public class CustomAddTemplateModifier extends LootModifier {
    /**
     * weight defaults to 1.0 when absent, while item, min_count and max_count are required.
     */
    public static final MapCodec<CustomAddTemplateModifier> CODEC = RecordCodecBuilder.mapCodec(inst ->
            codecStart(inst).and(
                    inst.group(
                        BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(m -> m.item),
                        Codec.INT.fieldOf("min_count").forGetter(m -> m.minCount),
                        Codec.INT.fieldOf("max_count").forGetter(m -> m.maxCount),
                        Codec.FLOAT.optionalFieldOf("weight", 1.0f).forGetter(m -> m.weight)
                    )
                )
            .apply(inst, CustomAddTemplateModifier::new));

    private final Item item;
    private final int minCount;
    private final int maxCount;
    private final float weight;

    public CustomAddTemplateModifier(LootItemCondition[] conditions, Item item, int min, int max, float weight) {
        super(conditions);
        this.item = item;
        this.minCount = min;
        this.maxCount = max;
        this.weight = weight;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // nextFloat lies in [0, 1), so a weight of 1.0 or more always adds the stack and a weight
        // of 0 or less never does.
        if (context.getRandom().nextFloat() < weight) {
            // nextInt needs a positive bound, so max_count must be at least min_count; with 2 and
            // 4 the bound is 3, giving 2, 3 or 4 items.
            int count = minCount + context.getRandom().nextInt(maxCount - minCount + 1);
            generatedLoot.add(new ItemStack(item, count));
        }
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
