/*
 * Generates global loot modifier data under the spudiversity namespace that adds an upgrade
 * template and baked potatoes to the end city treasure chest loot.
 */
package com.lormetia.spudiversity.data;

import com.lormetia.spudiversity.data.loot.CustomAddTemplateModifier;
import com.lormetia.spudiversity.registry.SpItem;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class SpGlobalLootModifierProvider extends GlobalLootModifierProvider {

    public SpGlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, "spudiversity");
    }

    @Override
    protected void start() {
        //末地城战利品管理
        String endCityTreasureLootTable = "chests/end_city_treasure";
        // One condition builder serves both modifiers, and build() is called once for each, so
        // both match the same loot table id.
        LootItemCondition.Builder condition = LootTableIdCondition.builder(ResourceLocation.parse(endCityTreasureLootTable));

        Item template = SpItem.EdelweissUpgradeTemplate.get();
        // The template modifier gets the arguments 1, 1 and 0.18f. The baked potato modifier gets
        // 1, 16 and 0.2f.
        add("end_city_upgrade_template", new CustomAddTemplateModifier(
                new LootItemCondition[]{condition.build()}, template, 1, 1, 0.18f
        ));

        add("end_city_bake_potato", new CustomAddTemplateModifier(
                new LootItemCondition[]{condition.build()}, Items.BAKED_POTATO, 1, 16, 0.2f
        ));
    }
}
