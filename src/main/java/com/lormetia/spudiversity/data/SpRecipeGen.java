/*
 * Produces recipe data for the mod's potatoes and related items using vanilla recipe builders,
 * Forge conditional recipes, a Registrate recipe provider and one Avaritia builder. buildRecipes
 * is the main entry point. It runs the two private groups of always-present shaped, shapeless and
 * cooking recipes. It then writes each recipe that depends on another mod inside a conditional
 * wrapper keyed on that mod's id. onRecipeGen sends three smithing transforms through smithing,
 * which names each one with getID and attaches an unlock criterion through unlock. infinityRecipe
 * emits one nine-by-nine recipe on its own. The class holds no fields, and mod items are read from
 * registry suppliers with get(), so the registries must be filled before any entry point runs.
 */
package com.lormetia.spudiversity.data;

import com.lormetia.spudiversity.registry.SpAvaPotato;
import com.lormetia.spudiversity.registry.SpGodFoxPotato;
import com.lormetia.spudiversity.registry.SpICFPotato;
import com.lormetia.spudiversity.registry.SpItem;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.registry.SpTwPotato;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.tterrag.registrate.providers.RegistrateRecipeProvider;
import com.tterrag.registrate.util.DataIngredient;

import committee.nova.mods.avaritia.init.data.provider.recipe.ModShapedRecipeBuilder;
import committee.nova.mods.avaritia.init.registry.ModItems;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.ConditionalRecipe;
import net.minecraftforge.common.crafting.conditions.ModLoadedCondition;
import net.minecraftforge.registries.ForgeRegistries;

import twilightforest.init.TFItems;

/**
 * Only static methods and no state. Each entry point writes its recipes straight into the consumer
 * or provider it is given.
 */
public class SpRecipeGen {
    /**
     * Each recipe goes to notification as soon as it is built. Recipes saved here without an
     * explicit id take the registry key of their result item, so two such recipes for the same
     * result would share an id. The conditional and cooking recipes pass their ids explicitly
     * instead.
     */
    public static void buildRecipes(Consumer<FinishedRecipe> notification) {
        addPotatoFeastRecipes(notification);
        addSpecialPotatoRecipes(notification);
        // The wrapper writes one Forge conditional recipe under the given id, and the inner recipe
        // is loaded only when a mod with id "iceandfire" is present. The lambda still calls get()
        // on that mod's registry entries during generation, so the generation run needs the mod
        // installed. Each dragon recipe surrounds one ObsidianPotato with eight of one blood item,
        // nine slots in all.
        ConditionalRecipe.builder().addCondition(new ModLoadedCondition("iceandfire")).addRecipe((recipe) -> {
                    ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpICFPotato.FireDragonPotato.get(), 1)
                            .m_126130_("DDD").m_126130_("DPD").m_126130_("DDD")
                            .m_126127_('D', IafItemRegistry.FIRE_DRAGON_BLOOD.get())
                            .m_126127_('P', SpPotato.ObsidianPotato.get())
                            .m_126132_("has_fire_dragon_potato",
                                    InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                            .m_176498_(recipe);
                }).build(notification, new ResourceLocation("spudiversity", "fire_dragon_potato"));
        // Same layout as the fire recipe, with the ice blood item around an ObsidianPotato. The
        // recipe is stored under the fixed id spudiversity:ice_dragon_potato, not under the
        // result's registry key.
        ConditionalRecipe.builder().addCondition(new ModLoadedCondition("iceandfire")).addRecipe((recipe) -> {
                    ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpICFPotato.IceDragonPotato.get(), 1)
                            .m_126130_("DDD").m_126130_("DPD").m_126130_("DDD")
                            .m_126127_('D', IafItemRegistry.ICE_DRAGON_BLOOD.get())
                            .m_126127_('P', SpPotato.ObsidianPotato.get())
                            .m_126132_("has_ice_dragon_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                            .m_176498_(recipe);
                }).build(notification, new ResourceLocation("spudiversity", "ice_dragon_potato"));
        // Like the other two dragon recipes, this one unlocks when the player picks up an
        // ObsidianPotato, the shared centre ingredient, not the dragon blood.
        ConditionalRecipe.builder().addCondition(new ModLoadedCondition("iceandfire")).addRecipe((recipe) -> {
                    ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpICFPotato.LightningDragonPotato.get(), 1)
                            .m_126130_("DDD").m_126130_("DPD").m_126130_("DDD")
                            .m_126127_('D', IafItemRegistry.LIGHTNING_DRAGON_BLOOD.get())
                            .m_126127_('P', SpPotato.ObsidianPotato.get())
                            .m_126132_("lightning_dragon_potato",
                                    InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                            .m_176498_(recipe);
                }).build(notification, new ResourceLocation("spudiversity", "lightning_dragon_potato"));
        // Both Avaritia recipes surround a CookCookedPotato with eight ingots. Within this class,
        // that potato is made only by the cooking recipe in addPotatoFeastRecipes, so changing
        // that recipe changes the route into both of these.
        ConditionalRecipe.builder().addCondition(new ModLoadedCondition("avaritia")).addRecipe((recipe) -> {
                    ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpAvaPotato.UniversePotato.get(), 1)
                            .m_126130_("DDD").m_126130_("DPD").m_126130_("DDD")
                            .m_126127_('D', ModItems.infinity_ingot.get())
                            .m_126127_('P', SpPotato.CookCookedPotato.get())
                            .m_126132_("avaritia_potato",
                                    InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                            .m_176498_(recipe);
                }).build(notification, new ResourceLocation("spudiversity", "avaritia_potato"));
        // Same shape with the neutron ingot. The conditional id spudiversity:neutron_potato is
        // fixed here, so renaming the result item does not move the recipe file.
        ConditionalRecipe.builder().addCondition(new ModLoadedCondition("avaritia")).addRecipe((recipe) -> {
                    ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpAvaPotato.NeutroniumPotato.get(), 1)
                            .m_126130_("DDD").m_126130_("DPD").m_126130_("DDD")
                            .m_126127_('D', ModItems.neutron_ingot.get())
                            .m_126127_('P', SpPotato.CookCookedPotato.get())
                            .m_126132_("neutron_potato",
                                    InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                            .m_176498_(recipe);
                }).build(notification, new ResourceLocation("spudiversity", "neutron_potato"));
        // Only the middle row holds items. A shaped recipe's blank rows are trimmed when it loads,
        // so the three potatoes can go in any single row of the grid. Vanilla also tries the
        // mirrored pattern, so A, B, C and C, B, A both match. The recipe loads only when the mod
        // id "godfox" is present.
        ConditionalRecipe.builder().addCondition(new ModLoadedCondition("godfox")).addRecipe((recipe) -> {
                    ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpGodFoxPotato.AuspiciousPotato.get(), 1)
                            .m_126130_("   ").m_126130_("ABC").m_126130_("   ")
                            .m_126127_('A', SpGodFoxPotato.SkyFoxPotato.get())
                            .m_126127_('B', SpPotato.DIAMOND_POTATO.get())
                            .m_126127_('C', SpGodFoxPotato.BloodFoxPotato.get())
                            .m_126132_("auspicious_potato",
                                    InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                            .m_176498_(recipe);
                }).build(notification, new ResourceLocation("spudiversity", "auspicious_potato"));
        // A full grid with nine distinct symbols, so every slot needs its exact item. In a vanilla
        // shaped recipe every symbol in the pattern needs a key and every key must be used,
        // otherwise saving fails.
        ConditionalRecipe.builder().addCondition(new ModLoadedCondition("twilightforest")).addRecipe((recipe) -> {
                    ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpTwPotato.FortificationWandPotato.get(), 1)
                            .m_126130_("ABC").m_126130_("DEF").m_126130_("GHI")
                            .m_126127_('A', Items.f_42616_)
                            .m_126127_('B', TFItems.FORTIFICATION_SCEPTER.get())
                            .m_126127_('C', Items.f_42415_)
                            .m_126127_('D', Items.f_41912_)
                            .m_126127_('E', Items.f_42620_)
                            .m_126127_('F', Items.f_42451_)
                            .m_126127_('G', Items.f_42500_)
                            .m_126127_('H', TFItems.LICH_TROPHY.get())
                            .m_126127_('I', Items.f_42410_)
                            .m_126132_("fortification_wand_potato",
                                    InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                            .m_176498_(recipe);
                }).build(notification, new ResourceLocation("spudiversity", "fortification_wand_potato"));
        // The bottom row " G " leaves its two corners empty. The first two rows fill all three
        // columns, so nothing is trimmed and the pattern stays three by three.
        ConditionalRecipe.builder().addCondition(new ModLoadedCondition("twilightforest")).addRecipe((recipe) -> {
                    ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpTwPotato.ZombiePotato.get(), 1)
                            .m_126130_("ABC").m_126130_("DEF").m_126130_(" G ")
                            .m_126127_('A', Items.f_42583_)
                            .m_126127_('B', Items.f_42679_)
                            .m_126127_('C', Items.f_42500_)
                            .m_126127_('D', Items.f_42403_)
                            .m_126127_('E', Items.f_42620_)
                            .m_126127_('F', Items.f_42591_)
                            .m_126127_('G', TFItems.ZOMBIE_SCEPTER.get())
                            .m_126132_("zombie_potato",
                                    InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                            .m_176498_(recipe);
                }).build(notification, new ResourceLocation("spudiversity", "zombie_potato"));
        // A plus shape: the four corners stay empty and DIAMOND_POTATO sits in the centre. The
        // full middle row keeps all three columns from being trimmed.
        ConditionalRecipe.builder().addCondition(new ModLoadedCondition("twilightforest")).addRecipe((recipe) -> {
                    ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpTwPotato.DuskPotato.get(), 1)
                            .m_126130_(" A ").m_126130_("BCD").m_126130_(" E ")
                            .m_126127_('A', Items.f_42545_)
                            .m_126127_('B', Items.f_42403_)
                            .m_126127_('C', SpPotato.DIAMOND_POTATO.get())
                            .m_126127_('D', Items.f_42593_)
                            .m_126127_('E', TFItems.TWILIGHT_SCEPTER.get())
                            .m_126132_("dusk_potato",
                                    InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                            .m_176498_(recipe);
                }).build(notification, new ResourceLocation("spudiversity", "dusk_potato"));
        // The centre slot takes a NetheritePotato. In the recipes shown, that potato is reached
        // only through the emerald chain in addPotatoFeastRecipes.
        ConditionalRecipe.builder().addCondition(new ModLoadedCondition("twilightforest")).addRecipe((recipe) -> {
                    ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpTwPotato.BloodPotato.get(), 1)
                            .m_126130_("ABC").m_126130_("DEF").m_126130_("GHI")
                            .m_126127_('A', TFItems.FIERY_BLOOD.get())
                            .m_126127_('B', Items.f_42065_)
                            .m_126127_('C', TFItems.GLASS_SWORD.get())
                            .m_126127_('D', Items.f_42586_)
                            .m_126127_('E', SpPotato.NetheritePotato.get())
                            .m_126127_('F', TFItems.KNIGHTMETAL_CHESTPLATE.get())
                            .m_126127_('G', Items.f_42747_)
                            .m_126127_('H', TFItems.LIFEDRAIN_SCEPTER.get())
                            .m_126127_('I', Items.f_42436_)
                            .m_126132_("blood_potato",
                                    InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                            .m_176498_(recipe);
                }).build(notification, new ResourceLocation("spudiversity", "blood_potato"));
    }

    /**
     * Most recipes here share one shape: eight copies of a material around one centre item, nine
     * ingredients for one result. Several form a chain in which each tier's potato is the centre
     * of the next: Carrots, Coal, Copper, Laps, Iron, Redstone, Gold, Diamond, Obsidian. So one
     * ObsidianPotato costs nine crafts and nine rings of material, starting from a single centre
     * item. A second chain runs Emerald, Netherite, NetherStar.
     */
    private static void addPotatoFeastRecipes(Consumer<FinishedRecipe> notification){
        // Start of the main chain. Its centre is the same vanilla item that sits at the centre of
        // many later recipes in this class.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.CarrotsPotato.get(),1)
                .m_126130_("CCC").m_126130_("CPC").m_126130_("CCC")
                .m_126127_('C', Items.f_42619_)
                .m_126127_('P', Items.f_42674_)
                .m_126132_("has_baked_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42674_))
                .m_176498_(notification);
        // Each chain step uses the previous tier's potato as both the centre ingredient and the
        // unlock trigger, so the recipe appears once the player holds the tier below.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.CoalPotatoes.get(),1)
                .m_126130_("CCC").m_126130_("CPC").m_126130_("CCC")
                .m_126127_('C', Items.f_42413_)
                .m_126127_('P', SpPotato.CarrotsPotato.get())
                .m_126132_("has_carrots_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.CarrotsPotato.get()))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.COPPER_POTATO.get(),1)
                .m_126130_("III").m_126130_("IPI").m_126130_("III")
                .m_126127_('I', Items.f_151052_)
                .m_126127_('P', SpPotato.CoalPotatoes.get())
                .m_126132_("has_coal_potatoes", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.CoalPotatoes.get()))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.LapsPotato.get(),1)
                .m_126130_("LLL").m_126130_("LPL").m_126130_("LLL")
                .m_126127_('L', Items.f_42534_)
                .m_126127_('P', SpPotato.COPPER_POTATO.get())
                .m_126132_("has_copper_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.COPPER_POTATO.get()))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.IRON_POTATO.get(),1).m_126130_("III").m_126130_("IPI").m_126130_("III")
                .m_126127_('I', Items.f_42416_)
                .m_126127_('P', SpPotato.LapsPotato.get())
                .m_126132_("has_laps_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.LapsPotato.get()))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.REDSTONE_POTATO.get(),1).m_126130_("RRR").m_126130_("RPR").m_126130_("RRR")
                .m_126127_('R', Items.f_42451_)
                .m_126127_('P', SpPotato.IRON_POTATO.get())
                .m_126132_("has_iron_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.IRON_POTATO.get()))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.GOLD_POTATO.get(),1).m_126130_("GGG").m_126130_("GPG").m_126130_("GGG")
                .m_126127_('G', Items.f_42417_)
                .m_126127_('P', SpPotato.REDSTONE_POTATO.get())
                .m_126132_("has_redstone_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.REDSTONE_POTATO.get()))
                .m_176498_(notification);
        // DIAMOND_POTATO is reused widely. It is the centre for ObsidianPotato, an ingredient in
        // many special recipes below, and the smithing base in onRecipeGen, so changing its recipe
        // changes the cost of all of these.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.DIAMOND_POTATO.get(),1).m_126130_("DDD").m_126130_("DPD").m_126130_("DDD")
                .m_126127_('D', Items.f_42415_)
                .m_126127_('P', SpPotato.GOLD_POTATO.get())
                .m_126132_("has_gold_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.GOLD_POTATO.get()))
                .m_176498_(notification);
        // ObsidianPotato is the centre of BlazePotato, SonicPotato and the three dragon recipes.
        // It is also the unlock trigger for most of the conditional recipes.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.ObsidianPotato.get(),1).m_126130_("OOO").m_126130_("OPO").m_126130_("OOO")
                .m_126127_('O', Items.f_41999_)
                .m_126127_('P', SpPotato.DIAMOND_POTATO.get())
                .m_126132_("has_diamond_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.DIAMOND_POTATO.get()))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.EmeraldPotato.get(),1).m_126130_("EEE").m_126130_("EPE").m_126130_("EEE")
                .m_126127_('E', Items.f_42616_)
                .m_126127_('P', Items.f_42674_)
                .m_126132_("has_baked_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42674_))
                .m_176498_(notification);
        // The second chain: EmeraldPotato, a ring around the shared centre item, becomes the
        // centre here. NetheritePotato in turn is the centre of NetherStarPotato.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.NetheritePotato.get(),1).m_126130_("NNN").m_126130_("NPN").m_126130_("NNN")
                .m_126127_('N', Items.f_42418_)
                .m_126127_('P', SpPotato.EmeraldPotato.get())
                .m_126132_("has_emerald_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.EmeraldPotato.get()))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.NetherStarPotato.get(),1).m_126130_("SSS").m_126130_("SPS").m_126130_("SSS")
                .m_126127_('S', Items.f_42686_)
                .m_126127_('P', SpPotato.NetheritePotato.get())
                .m_126132_("has_netherite_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.NetheritePotato.get()))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.BlazePotato.get(),1).m_126130_("SSS").m_126130_("SPS").m_126130_("SSS")
                .m_126127_('S', Items.f_42448_)
                .m_126127_('P', SpPotato.ObsidianPotato.get())
                .m_126132_("has_blaze_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                .m_176498_(notification);
        // Two ring materials in a checker layout: 'S' in the corners and 's' on the edges. Pattern
        // keys are chars and case-sensitive, so 'S' and 's' are separate symbols.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.MistyPotato.get(),1).m_126130_("SsS").m_126130_("sPs").m_126130_("SsS")
                .m_126127_('S', Items.f_42448_)
                .m_126127_('P', Items.f_42674_)
                .m_126127_('s', Items.f_42447_)
                .m_126132_("has_misty_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                .m_176498_(notification);
        // Uses GOLD_POTATO as its centre, as the DIAMOND_POTATO recipe does. A player holding one
        // gold potato must choose between the two.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.EnchantedPotato.get(),1).m_126130_("GGG").m_126130_("GPG").m_126130_("GGG")
                .m_126127_('G', Items.f_41912_)
                .m_126127_('P', SpPotato.GOLD_POTATO.get())
                .m_126132_("has_golden_enc_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.GOLD_POTATO.get()))
                .m_176498_(notification);
        // A cooking recipe with one input, 0.7 experience and 200 ticks, which is ten seconds at
        // twenty ticks per second. It saves under the explicit id spudiversity:cook_cooked_potato,
        // and its criterion is holding the result item itself.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(new ItemLike[]{Items.f_42674_}), RecipeCategory.MISC, SpPotato.CookCookedPotato.get(), 0.7F, 200)
               .m_126132_("cook_cooked_potato", RegistrateRecipeProvider.m_125977_(SpPotato.CookCookedPotato.get()))
               .m_126140_(notification, new ResourceLocation("spudiversity", "cook_cooked_potato"));
        // Same cooking settings, turning InfinitePotato, made by a shaped recipe in
        // addSpecialPotatoRecipes, into InfinitePotatoCooked.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(new ItemLike[]{SpPotato.InfinitePotato.get()}), RecipeCategory.MISC, SpPotato.InfinitePotatoCooked.get(), 0.7F, 200)
                .m_126132_("cook_infinite_potato", RegistrateRecipeProvider.m_125977_(SpPotato.InfinitePotatoCooked.get()))
                .m_126140_(notification, new ResourceLocation("spudiversity", "cook_infinite_potato"));
        // This and the next three recipes each ring the shared centre item with one vanilla
        // material, with no crafted potato involved.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.GlassPotato.get(),1).m_126130_("GGG").m_126130_("GPG").m_126130_("GGG")
                .m_126127_('G', Items.f_41904_)
                .m_126127_('P', Items.f_42674_)
                .m_126132_("has_glass_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42674_))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.FireworkPotato.get(),1).m_126130_("GGG").m_126130_("GPG").m_126130_("GGG")
                .m_126127_('G', Items.f_42689_)
                .m_126127_('P', Items.f_42674_)
                .m_126132_("has_firework_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42674_))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.GlowStonePotato.get(), 1).m_126130_("GGG").m_126130_("GPG").m_126130_("GGG")
                .m_126127_('G', Items.f_42054_)
                .m_126127_('P', Items.f_42674_)
                .m_126132_("has_firework_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42674_))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.HONEY_POTATO.get(), 1).m_126130_("GGG").m_126130_("GPG").m_126130_("GGG")
                .m_126127_('G', Items.f_42787_)
                .m_126127_('P', Items.f_42674_)
                .m_126132_("has_honey_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42674_))
                .m_176498_(notification);
        // The centre is the HONEY_POTATO made just above, so this result sits one step behind that
        // recipe. The four corners and four edges take two different vanilla items.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.PotatoSalaed.get(), 1).m_126130_("GFG").m_126130_("FPF").m_126130_("GFG")
                .m_126127_('G', Items.f_42780_)
                .m_126127_('P', SpPotato.HONEY_POTATO.get())
                .m_126127_('F', Items.f_151079_)
                .m_126132_("has_potato_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42674_))
                .m_176498_(notification);
        // The only recipe in this group that makes more than one: eight of the shared centre item
        // around one ingredient give three ChickenLegPotato.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.ChickenLegPotato.get(), 3).m_126130_("PPP").m_126130_("PCP").m_126130_("PPP")
                .m_126127_('P', Items.f_42674_)
                .m_126127_('C', Items.f_42582_)
                .m_126132_("has_chicken_leg_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42582_))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.FeatherPotato.get(), 1).m_126130_("FFF").m_126130_("FPF").m_126130_("FFF")
                .m_126127_('F', Items.f_42402_)
                .m_126127_('P', Items.f_42674_)
                .m_126132_("has_feather_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42402_))
                .m_176498_(notification);
        // Shapeless, so the three items may go in any slots. Each added ingredient is needed
        // exactly once.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.FOOD, SpPotato.CreeperPotato.get(), 1)
                .m_126209_(Items.f_42403_)
                .m_126209_(Items.f_42674_)
                .m_126209_(Items.f_42682_)
                .m_126132_("has_creeper_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42682_))
                .m_176498_(notification);
        // Same middle-row layout as the godfox recipe. After trimming, the three items form a
        // single row that matches in either direction.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.MysteriousPotato.get(), 1).m_126130_("   ").m_126130_("ABC").m_126130_("   ")
                .m_126127_('A', SpItem.Cyclone.get())
                .m_126127_('B', SpPotato.GOLD_POTATO.get())
                .m_126127_('C', SpItem.Joker.get())
                .m_126132_("has_mysterious_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.GOLD_POTATO.get()))
                .m_176498_(notification);
        // The three rows "ABA", "CAC", "BCB" use each symbol three times. That is three
        // DIAMOND_POTATO, three EnchantedPotato and three EmeraldPotato, nine crafted potatoes in
        // all.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.LootPotato.get(), 1).m_126130_("ABA").m_126130_("CAC").m_126130_("BCB")
                .m_126127_('A', SpPotato.DIAMOND_POTATO.get())
                .m_126127_('B', SpPotato.EnchantedPotato.get())
                .m_126127_('C', SpPotato.EmeraldPotato.get())
                .m_126132_("has_loot_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.EnchantedPotato.get()))
                .m_176498_(notification);
        // Four of A in the corners, WaveCore in the centre and empty edges. The WaveCrystal made
        // here is then the top-middle ingredient of OceanPotato.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpItem.WaveCrystal.get(), 1).m_126130_("A A").m_126130_(" B ").m_126130_("A A")
                .m_126127_('A', Items.f_42251_)
                .m_126127_('B', SpItem.WaveCore.get())
                .m_126132_("has_wave_crystal", InventoryChangeTrigger.TriggerInstance.m_43199_(SpItem.WaveCore.get()))
                .m_176498_(notification);
        // Rings GOLD_POTATO the same way EnchantedPotato and DIAMOND_POTATO do, so all three
        // compete for gold potatoes.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.AlchemistPotato.get(), 1).m_126130_("SSS").m_126130_("SPS").m_126130_("SSS")
                .m_126127_('S', Items.f_42543_)
                .m_126127_('P', SpPotato.GOLD_POTATO.get())
                .m_126132_("has_blaze_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                .m_176498_(notification);

    }

    /**
     * Recipes with more mixed grids, many combining several crafted tiers. Order inside this
     * method does not matter: each save stands alone, and ingredients are registry items, not
     * recipes written earlier.
     */
    private static void addSpecialPotatoRecipes(Consumer<FinishedRecipe> notification){
        // Eight EnderPotato around one DIAMOND_POTATO. EnderPotato's own recipe follows, and that
        // order is fine because a recipe refers only to items.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.TirithippusPotato.get(),1)
                .m_126130_("EEE").m_126130_("EDE").m_126130_("EEE")
                .m_126127_('E', SpPotato.EnderPotato.get())
                .m_126127_('D', SpPotato.DIAMOND_POTATO.get())
                .m_126132_("has_diamond_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.DIAMOND_POTATO.get()))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.EnderPotato.get(),1)
                .m_126130_("EEE").m_126130_("EPE").m_126130_("EEE")
                .m_126127_('E', Items.f_42584_)
                .m_126127_('P', Items.f_42674_)
                .m_126132_("has_baked_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42674_))
                .m_176498_(notification);
        // Six symbols over nine slots, with the four 'G' corners sharing one item and the shared
        // centre item at 'P'.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.FeibuPotato.get(),1)
                .m_126130_("GCG").m_126130_("NPT").m_126130_("GRG")
                .m_126127_('G', Items.f_42525_)
                .m_126127_('C', Items.f_42524_)
                .m_126127_('N', Items.f_42418_)
                .m_126127_('P', Items.f_42674_)
                .m_126127_('T', Items.f_41996_)
                .m_126127_('R', Items.f_42436_)
                .m_126132_("has_baked_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42674_))
                .m_176498_(notification);
        // Pairs the WaveCrystal from addPotatoFeastRecipes at the top middle with the shared
        // centre item.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.OceanPotato.get(),1)
                .m_126130_("HCH").m_126130_("IPI").m_126130_("HSH")
                .m_126127_('H', Items.f_42716_)
                .m_126127_('C', SpItem.WaveCrystal.get())
                .m_126127_('I', Items.f_42532_)
                .m_126127_('P', Items.f_42674_)
                .m_126127_('S', Items.f_42715_)
                .m_126132_("has_baked_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42674_))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.GreenPotato.get(),1).m_126130_("DDD").m_126130_("DPD").m_126130_("DDD")
                .m_126127_('D', Items.f_42496_)
                .m_126127_('P', Items.f_42674_)
                .m_126132_("has_baked_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42674_))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.SonicPotato.get(),1).m_126130_("DDD").m_126130_("DPD").m_126130_("DDD")
                .m_126127_('D', Items.f_220224_)
                .m_126127_('P', SpPotato.ObsidianPotato.get())
                .m_126132_("has_sonic_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                .m_176498_(notification);
        // Takes one potato from each of eight chain tiers, CarrotsPotato to DIAMOND_POTATO, plus a
        // vanilla centre. Each tier consumes the one below, so each potato needs its own run of
        // the chain: 1+2+3+4+5+6+7+8 = 36 crafts before this recipe.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.CakePotato.get(),1)
                .m_126130_("ABC").m_126130_("DEF").m_126130_("GHI")
                .m_126127_('A', SpPotato.COPPER_POTATO.get())
                .m_126127_('B', SpPotato.CarrotsPotato.get())
                .m_126127_('C', SpPotato.CoalPotatoes.get())
                .m_126127_('D', SpPotato.LapsPotato.get())
                .m_126127_('E', Items.f_42502_)
                .m_126127_('F', SpPotato.IRON_POTATO.get())
                .m_126127_('G', SpPotato.REDSTONE_POTATO.get())
                .m_126127_('H', SpPotato.GOLD_POTATO.get())
                .m_126127_('I', SpPotato.DIAMOND_POTATO.get())
                .m_126132_("has_cake", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42502_))
                .m_176498_(notification);
        // Rows "NDE", "SCB", "EWN" put two EnchantedPotato on one diagonal and two of 'N' on the
        // other, with CakePotato in the centre. This adds to the full cost of CakePotato.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.CakeKingPotato.get(),1)
                .m_126130_("NDE").m_126130_("SCB").m_126130_("EWN")
                .m_126127_('N', Items.f_42418_)
                .m_126127_('D', Items.f_42104_)
                .m_126127_('E', SpPotato.EnchantedPotato.get())
                .m_126127_('S', Items.f_42686_)
                .m_126127_('C', SpPotato.CakePotato.get())
                .m_126127_('B', Items.f_42065_)
                .m_126127_('W', Items.f_42741_)
                .m_126132_("has_cake_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.CakePotato.get()))
                .m_176498_(notification);
        // NetherStarPotato in the centre, one EnchantedPotato at the top middle, three of 'C' and
        // four of 'N'.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.MadeInPotato.get(),1)
                .m_126130_("NEN").m_126130_("CPC").m_126130_("NCN")
                .m_126127_('N', Items.f_42686_)
                .m_126127_('E', SpPotato.EnchantedPotato.get())
                .m_126127_('C', Items.f_42524_)
                .m_126127_('P', SpPotato.NetherStarPotato.get())
                .m_126132_("has_nether_star_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.NetherStarPotato.get()))
                .m_176498_(notification);
        // No crafted potato here: eight of one vanilla item around another. InfinitePotato is the
        // input to the cooking recipe for InfinitePotatoCooked.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.InfinitePotato.get(),1)
                .m_126130_("CCC").m_126130_("CPC").m_126130_("CCC")
                .m_126127_('C', Items.f_42620_)
                .m_126127_('P', Items.f_42686_)
                .m_126132_("has_baked_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42620_))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.AnnoPotato.get(),1)
                .m_126130_("AAA").m_126130_("BCB").m_126130_("DDD")
                .m_126127_('A', Items.f_41876_)
                .m_126127_('B', Items.f_42501_)
                .m_126127_('C', SpPotato.REDSTONE_POTATO.get())
                .m_126127_('D', Items.f_41870_)
                .m_126132_("has_baked_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42620_))
                .m_176498_(notification);
        // SuperPotato is the template in the first smithing transform in onRecipeGen, so that
        // upgrade also costs this recipe.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.SuperPotato.get(),1)
                .m_126130_("ABA").m_126130_("CDC").m_126130_("ABA")
                .m_126127_('A', Items.f_41996_)
                .m_126127_('B', Items.f_42686_)
                .m_126127_('C', Items.f_42525_)
                .m_126127_('D', Items.f_42674_)
                .m_126132_("has_super_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.NetherStarPotato.get()))
                .m_176498_(notification);
        // Needs SpItem.rabbit and SpItem.tank on the sides of the middle row. The result is then
        // the centre of BuildPotato, so BuildPotato needs a second rabbit and tank besides the
        // ones used here.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpItem.bear_rabbit_tank.get(),1)
                .m_126130_("ABA").m_126130_("CDF").m_126130_("AEA")
                .m_126127_('A', Items.f_42686_)
                .m_126127_('B', SpPotato.IRON_POTATO.get())
                .m_126127_('C', SpItem.rabbit.get())
                .m_126127_('D', SpPotato.DIAMOND_POTATO.get())
                .m_126127_('E', SpPotato.REDSTONE_POTATO.get())
                .m_126127_('F', SpItem.tank.get())
                .m_126132_("has_iron_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.IRON_POTATO.get()))
                .m_176498_(notification);
        // Four of A in the corners, two DIAMOND_POTATO at top and bottom middle, and the
        // bear_rabbit_tank from the recipe above in the centre.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.BuildPotato.get(),1)
                .m_126130_("ABA").m_126130_("CDF").m_126130_("ABA")
                .m_126127_('A', Items.f_42686_)
                .m_126127_('B', SpPotato.DIAMOND_POTATO.get())
                .m_126127_('C', SpItem.rabbit.get())
                .m_126127_('D', SpItem.bear_rabbit_tank.get())
                .m_126127_('F', SpItem.tank.get())
                .m_126132_("has_bear_rabbit_tank", InventoryChangeTrigger.TriggerInstance.m_43199_(SpItem.bear_rabbit_tank.get()))
                .m_176498_(notification);
        // The top row fills only its corners, leaving the middle slot empty. The bottom row takes
        // three CookCookedPotato, so this recipe depends on the cooking recipe.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.EmberPotato.get(),1)
                .m_126130_("A A").m_126130_("CDE").m_126130_("FFF")
                .m_126127_('A', Items.f_42584_)
                .m_126127_('C', SpPotato.BlazePotato.get())
                .m_126127_('D', SpPotato.CoalPotatoes.get())
                .m_126127_('E', SpPotato.ObsidianPotato.get())
                .m_126127_('F', SpPotato.CookCookedPotato.get())
                .m_126132_("has_ember_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.ObsidianPotato.get()))
                .m_176498_(notification);
        // Eight symbols over nine slots, because 'R' fills two top-row slots. Crafted inputs are
        // two REDSTONE_POTATO, one EnchantedPotato and one DIAMOND_POTATO, with five distinct
        // vanilla items in the rest.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.Potato36.get(),1)
                .m_126130_("RRE").m_126130_("SDO").m_126130_("PHQ")
                .m_126127_('R', SpPotato.REDSTONE_POTATO.get())
                .m_126127_('E', SpPotato.EnchantedPotato.get())
                .m_126127_('S', Items.f_276539_)
                .m_126127_('D', SpPotato.DIAMOND_POTATO.get())
                .m_126127_('O', Items.f_42264_)
                .m_126127_('P', Items.f_42350_)
                .m_126127_('H', Items.f_42155_)
                .m_126127_('Q', Items.f_42351_)
                .m_126132_("has_potato_36", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.REDSTONE_POTATO.get()))
                .m_176498_(notification);
        // DIAMOND_POTATO sits at the bottom middle rather than the centre. A and C each fill a
        // pair of slots.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD,SpPotato.TinyWaterPotato.get(),1)
                .m_126130_("ABA").m_126130_("CDC").m_126130_("EFG")
                .m_126127_('A', Items.f_42715_)
                .m_126127_('B', Items.f_42251_)
                .m_126127_('C', Items.f_42716_)
                .m_126127_('D', Items.f_42529_)
                .m_126127_('E', Items.f_41854_)
                .m_126127_('F', SpPotato.DIAMOND_POTATO.get())
                .m_126127_('G', Items.f_41868_)
                .m_126132_("has_drip_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.DIAMOND_POTATO.get()))
                .m_176498_(notification);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.FOOD, SpPotato.LootKingPotato.get(),1)
                .m_126130_("ABC").m_126130_("DEF").m_126130_("GHI")
                .m_126127_('A', SpPotato.IRON_POTATO.get())
                .m_126127_('B', SpPotato.CoalPotatoes.get())
                .m_126127_('C', SpPotato.LapsPotato.get())
                .m_126127_('D', SpPotato.COPPER_POTATO.get())
                .m_126127_('E', SpPotato.LootPotato.get())
                .m_126127_('F', SpPotato.NetheritePotato.get())
                .m_126127_('G', SpPotato.REDSTONE_POTATO.get())
                .m_126127_('H', SpPotato.DIAMOND_POTATO.get())
                .m_126127_('I', SpPotato.EmeraldPotato.get())
                .m_126132_("has_loot_potato", InventoryChangeTrigger.TriggerInstance.m_43199_(SpPotato.EnchantedPotato.get()))
                .m_176498_(notification);
        // Filed under MISC rather than FOOD. The paper_plane made here is the addition item in the
        // EdelweissPotato smithing transform.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, SpItem.paper_plane.get(),1)
                .m_126130_("A A").m_126130_("BPB").m_126130_("A A")
                .m_126127_('A', Items.f_42415_)
                .m_126127_('B', Items.f_42516_)
                .m_126127_('P', Items.f_42489_)
                .m_126132_("has_paper", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42516_))
                .m_176498_(notification);

    }

    /**
     * Three smithing transforms written through the Registrate provider, which acts as both the
     * recipe consumer and the source of criterion names. Arguments go base, addition, result,
     * template. For example, the first upgrades a DIAMOND_POTATO with a vanilla item, using
     * SuperPotato as the template, into TarianPotato, saved as spudiversity:smith/ followed by
     * TarianPotato's registry path.
     */
    public static void onRecipeGen(RegistrateRecipeProvider reg){
        smithing(reg, SpPotato.DIAMOND_POTATO.get(), Items.f_41996_, SpPotato.TarianPotato.get(), SpPotato.SuperPotato.get());
        // Base and template are both CookCookedPotato, so a player needs two of them in the
        // smithing table.
        smithing(reg, SpPotato.CookCookedPotato.get(), Items.f_42102_, SpPotato.ServerPotato.get(), SpPotato.CookCookedPotato.get());
        // The template here is an SpItem upgrade template. Base and addition both come from shaped
        // recipes in this class.
        smithing(reg, SpPotato.DIAMOND_POTATO.get(), SpItem.paper_plane.get(), SpPotato.EdelweissPotato.get(), SpItem.EdelweissUpgradeTemplate.get());
    }

    /**
     * Passes the provider itself as the consumer, so the recipe lands in the same provider that
     * supplied the unlock name.
     */
    public static void smithing(RegistrateRecipeProvider reg,Item in, Item mat, Item out,Item template) {
        smithing(reg, in, mat, out, reg, template);
    }

    /**
     * Builds the transform with ingredients in builder order: template, base (in), addition (mat).
     * It then passes the builder's criterion method to unlock as a BiFunction, which returns that
     * same builder, and saves it to c under getID(out). The criterion is holding mat, not the
     * base. The id depends only on out, so each result can have only one transform saved here.
     */
    public static void smithing(RegistrateRecipeProvider reg, Item in, Item mat, Item out, Consumer<FinishedRecipe> c,Item template) {
        unlock(reg, SmithingTransformRecipeBuilder.m_266555_(Ingredient.m_43929_(new ItemLike[]{template}),
                        Ingredient.m_43929_(new ItemLike[]{in}), Ingredient.m_43929_(new ItemLike[]{mat}), RecipeCategory.MISC, out)::m_266439_, mat)
                .m_266371_(c, getID(out));
    }

    /**
     * Looks up the item's key in Forge's item registry and keeps only the path, dropping the
     * namespace. An item registered as spudiversity:foo_potato gives
     * spudiversity:smith/foo_potato. The item must already be registered for getKey to have a key
     * to return.
     */
    private static ResourceLocation getID(Item item){
        return new ResourceLocation("spudiversity", "smith/" + ForgeRegistries.ITEMS.getKey(item).m_135815_());
    }

    /**
     * Writes one Avaritia shaped recipe for EveryThingPotato under TOOLS, with nine pattern rows
     * of nine characters each. It sets the builder's notification flag, and its unlock criterion,
     * from has, is holding an infinity ingot.
     */
    public static void infinityRecipe(Consumer<FinishedRecipe> c){
        ModShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, SpPotato.EveryThingPotato.get())
                .pattern("SPPPPPPPH")
                .pattern("pTCMSLJTP")
                .pattern("pRBNUOiRP")
                .pattern("pADIbIDSP")
                .pattern("pnDEPADsP")
                .pattern("pgDIeIDGP")
                .pattern("pRd#HrMRP")
                .pattern("pTZsS?BTP")
                .pattern("cPPP!PPPc")
                .showNotification(true)
                .unlockedBy("has_item", has(ModItems.infinity_ingot.get())).m_176498_(c);
    }
    /**
     * Wraps the single item in an ItemPredicate and turns it into an inventory-change trigger with
     * the Registrate provider's static helper. The criterion fires when the player's inventory
     * gains that item.
     */
    protected static InventoryChangeTrigger.TriggerInstance has(ItemLike tagKey) {
        return RegistrateRecipeProvider.m_126011_(new ItemPredicate[]{ItemPredicate.Builder.m_45068_().m_151445_(new ItemLike[]{tagKey}).m_45077_()});
    }

    /**
     * Names the criterion "has_" plus reg.safeName(item) and builds its trigger from a
     * DataIngredient of the item. It passes both to func and returns whatever func returns, so any
     * builder method of shape (String, trigger) returning a builder can be chained. In smithing
     * this is the builder's own unlock method, so the result is the builder, ready to save.
     */
    public static <T> T unlock(RegistrateRecipeProvider reg, BiFunction<String, InventoryChangeTrigger.TriggerInstance, T> func, Item item) {
        return func.apply("has_" + reg.safeName(item), DataIngredient.items(item).getCritereon(reg));
    }
}
