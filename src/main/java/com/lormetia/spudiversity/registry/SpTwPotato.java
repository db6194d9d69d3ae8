/*
 * Registers four always-edible food items through Registrate when the class loads: three use
 * dedicated item classes, and one is a plain Item that grants a potion effect. None of them calls
 * tab(), so they reach the creative tab only through SpItemTabs, which lists them when
 * twilightforest is loaded.
 */
package com.lormetia.spudiversity.registry;

import com.lormetia.legendreliclib.lib.tags.CuriosTag;
import com.lormetia.spudiversity.Spudiversity;
import com.lormetia.spudiversity.item.compat.tw.BloodPotato;
import com.lormetia.spudiversity.item.compat.tw.DuskPotato;
import com.lormetia.spudiversity.item.compat.tw.FortificationWandPotato;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SpTwPotato {

    /**
     * Nutrition 8 with a saturation modifier of 0.3 restores 8 hunger and 8 × 0.3 × 2 = 4.8
     * saturation, and alwaysEdible lets it be eaten on a full hunger bar.
     */
    public static final RegistryEntry<Item, FortificationWandPotato> FortificationWandPotato = Spudiversity.REGISTRATE
            .item("fortification_wand_potato", FortificationWandPotato::new)
            .properties(x -> x.food(new FoodProperties.Builder()
                    .nutrition(8)
                    .saturationModifier(0.3f)
                    .alwaysEdible()
                    .build()).stacksTo(64).rarity(Rarity.EPIC))
            .defaultModel().defaultLang()
            .register();

    public static final RegistryEntry<Item, DuskPotato> DuskPotato =Spudiversity.REGISTRATE
            .item("dusk_potato", DuskPotato::new)
            .properties(x -> x.food(new FoodProperties.Builder()
                    .nutrition(8)
                    .saturationModifier(0.3f)
                    .alwaysEdible()
                    .build()).stacksTo(1).rarity(Rarity.EPIC))
            .tag(CuriosTag.POTATO, CuriosTag.EX_CURIO)
            .defaultModel().defaultLang()
            .register();


    public static final RegistryEntry<Item, Item> ZombiePotato =Spudiversity.REGISTRATE
            .item("zombie_potato", Item::new)
            .properties(x -> x.food(new FoodProperties.Builder()
                            .nutrition(4)
                            .saturationModifier(0.1f)
                            .effect(new MobEffectInstance(SpEffect.UndeadTransformationEffect, 1200), 1.0f) // 给予60秒（1200游戏刻）的亡灵转换效果
                            .alwaysEdible()
                            .build())
                    .stacksTo(1).rarity(Rarity.EPIC))
            .defaultModel().defaultLang()
            .register();


    public static final RegistryEntry<Item, BloodPotato> BloodPotato =Spudiversity.REGISTRATE
            .item("blood_potato", BloodPotato::new)
            .properties(x -> x.food(new FoodProperties.Builder()
                    .nutrition(8)
                    .saturationModifier(0.3f)
                    .alwaysEdible()
                    .build()).stacksTo(1).rarity(Rarity.EPIC))
            .tag(CuriosTag.POTATO, CuriosTag.EX_CURIO)
            .defaultModel().defaultLang()
            .register();
    /**
     * The method has no body, but calling it loads the class, which runs the static initializers
     * that hand all four entries to Registrate.
     */
    public static void register() {

    }
}
