/*
 * Registers four food items through Spudiversity.REGISTRATE, two of them tagged as curios, and
 * exposes their handles as static fields. None sets a tab, so they show up only through
 * SpItemTabs, which adds them when twilightforest is loaded. The empty register() exists so that
 * calling it loads the class and runs the field initializers in declaration order.
 */
package com.lormetia.spudiversity.regsitry;

import com.lormetia.legendreliclib.lib.tags.CuriosTag;
import com.lormetia.spudiversity.Item.compat.tw.BloodPotato;
import com.lormetia.spudiversity.Item.compat.tw.DuskPotato;
import com.lormetia.spudiversity.Item.compat.tw.FortificationWandPotato;
import com.lormetia.spudiversity.Spudiversity;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SpTwPotato {
    public static final RegistryEntry<FortificationWandPotato> FortificationWandPotato = Spudiversity.REGISTRATE
            .item("fortification_wand_potato", FortificationWandPotato::new)
            .properties(p -> p.m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.3f).m_38765_().m_38767_()).m_41487_(64).m_41497_(Rarity.EPIC))
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<DuskPotato> DuskPotato = Spudiversity.REGISTRATE
            .item("dusk_potato", DuskPotato::new)
            .properties(p -> p.m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.3f).m_38765_().m_38767_()).m_41487_(1).m_41497_(Rarity.EPIC))
            .tag(new TagKey[]{CuriosTag.POTATO, CuriosTag.EX_CURIO})
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<Item> ZombiePotato = Spudiversity.REGISTRATE.
            item("zombie_potato", Item::new)
            .properties(p -> p.m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.1f).m_38762_(new MobEffectInstance((MobEffect) SpEffect.UndeadTransformationEffect.get(),1200),1.0f).m_38765_().m_38767_()).m_41487_(1).m_41497_(Rarity.EPIC))
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<BloodPotato> BloodPotato = Spudiversity.REGISTRATE
            .item("blood_potato", BloodPotato::new)
            .properties(p -> p.m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.3f).m_38765_().m_38767_()).m_41487_(1).m_41497_(Rarity.EPIC))
            .tag(new TagKey[]{CuriosTag.POTATO, CuriosTag.EX_CURIO})
            .defaultModel().defaultLang()
            .register();

    public static void register(){
    }
}
