/*
 * Registers three potato items through the shared Registrate instance, each tagged as a Curios
 * potato with a generated default model and name. register() adds the sky and blood fox entries to
 * the tooltip blacklist kept by SpPotato.
 */
package com.lormetia.spudiversity.registry;

import com.lormetia.legendreliclib.lib.tags.CuriosTag;
import com.lormetia.spudiversity.Spudiversity;
import com.lormetia.spudiversity.item.compat.godfox.AuspiciousPotato;
import com.lormetia.spudiversity.item.compat.godfox.BloodFoxPotato;
import com.lormetia.spudiversity.item.compat.godfox.SkyFoxPotato;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SpGodFoxPotato {
	/**
	 * Food with nutrition 5 and saturation modifier 1 that can be eaten even when the player is
	 * not hungry, stack size 64 and epic rarity.
	 */
	public static final RegistryEntry<Item, SkyFoxPotato> SkyFoxPotato = Spudiversity.REGISTRATE.item("sky_fox_potato",
					SkyFoxPotato::new)
			.properties(p -> p.stacksTo(64).food(new FoodProperties.Builder().nutrition(5).saturationModifier(1f).alwaysEdible().build()).rarity(Rarity.EPIC))
			.tag(CuriosTag.POTATO)
			.defaultModel()
			.defaultLang()
			.register();

	/**
	 * Same setup as the sky fox potato except stacksTo gets 1 instead of 64.
	 */
	public static final RegistryEntry<Item, BloodFoxPotato> BloodFoxPotato = Spudiversity.REGISTRATE.item("blood_fox_potato",
					BloodFoxPotato::new)
			.properties(p -> p.stacksTo(1).food(new FoodProperties.Builder().nutrition(5).saturationModifier(1f).alwaysEdible().build()).rarity(Rarity.EPIC))
			.tag(CuriosTag.POTATO)
			.defaultModel()
			.defaultLang()
			.register();

	/**
	 * There is no properties call here, so unlike the other two entries no food, stack size or
	 * rarity is set in this file.
	 */
	public static final RegistryEntry<Item, AuspiciousPotato> AuspiciousPotato = Spudiversity.REGISTRATE.item("auspicious_potato",
					AuspiciousPotato::new)
			.tag(CuriosTag.POTATO)
			.defaultModel()
			.defaultLang()
			.register();


	/**
	 * Calling this static method initializes the class, which runs the field initializers above
	 * and registers all three items. Only the sky and blood fox entries are blacklisted.
	 */
	public static void register() {
		SpPotato.ToolTipBlackList.add(SkyFoxPotato);
		SpPotato.ToolTipBlackList.add(BloodFoxPotato);
	}
}
