// Stand-in for Minecraft 1.21.1: the vanilla items used here, registered into BuiltInRegistries.ITEM at class init.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.Foods;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.item.alchemy.PotionContents;

public class Items {
    /**
     * Unlike Minecraft, white stained glass, bamboo, potato, wither skeleton skull, bone meal and
     * firework rocket are plain Items here rather than block or special items, and only this
     * handful is registered, so their numeric registry ids differ from the game's.
     */
    public static final Item AIR = registerItem("air", new Item(new Item.Properties()));
    public static final Item WHITE_STAINED_GLASS = registerItem("white_stained_glass", new Item(new Item.Properties()));
    public static final Item BAMBOO = registerItem("bamboo", new Item(new Item.Properties()));
    public static final Item BONE_MEAL = registerItem("bone_meal", new Item(new Item.Properties()));
    public static final Item EMERALD = registerItem("emerald", new Item(new Item.Properties()));
    public static final Item POTATO = registerItem("potato", new Item(new Item.Properties().food(Foods.POTATO)));
    public static final Item POISONOUS_POTATO = registerItem("poisonous_potato", new Item(new Item.Properties().food(Foods.POISONOUS_POTATO)));
    public static final Item BAKED_POTATO = registerItem("baked_potato", new Item(new Item.Properties().food(Foods.BAKED_POTATO)));
    public static final Item WITHER_SKELETON_SKULL = registerItem("wither_skeleton_skull", new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
    public static final Item NETHER_STAR = registerItem("nether_star", new Item(new Item.Properties().rarity(Rarity.UNCOMMON).component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)));
    public static final Item FIREWORK_ROCKET = registerItem("firework_rocket", new Item(new Item.Properties()));
    public static final Item SPLASH_POTION = registerItem("splash_potion", new SplashPotionItem(new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)));

    public static final Item IRON_ORE = registerBlock(Blocks.IRON_ORE);
    public static final Item IRON_INGOT = registerItem("iron_ingot", new Item(new Item.Properties()));

    public static Item registerBlock(Block block) {
        return registerItem(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    public static Item registerItem(String name, Item item) {
        if (item instanceof BlockItem blockItem) {
            blockItem.registerBlocks(Item.BY_BLOCK, item);
        }
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
