/*
 * Declares the mod's potato items through the shared Registrate instance and keeps each resulting
 * registry handle in a public static final field. Each field runs one builder chain. The chain
 * picks a registry id and a factory and adjusts the vanilla Item.Properties: stack size, rarity,
 * and, for some entries, food values or fire resistance. It then places the item in one creative
 * tab, adds Curios tags on some entries, and requests a generated model and English name before
 * registering. All fields are created when the class is initialized, which calling register()
 * triggers; register() then fills the tooltip list from those same fields.
 */
package com.lormetia.spudiversity.registry;

import com.lormetia.legendreliclib.lib.tags.CuriosTag;
import com.lormetia.spudiversity.Spudiversity;
import com.lormetia.spudiversity.item.cappotato.AlchemistPotato;
import com.lormetia.spudiversity.item.common.AnnoPotato;
import com.lormetia.spudiversity.item.common.ApplePotato;
import com.lormetia.spudiversity.item.common.BambooPotato;
import com.lormetia.spudiversity.item.common.BlazePotato;
import com.lormetia.spudiversity.item.common.CarrotsPotato;
import com.lormetia.spudiversity.item.common.ChargedCreeperPotato;
import com.lormetia.spudiversity.item.common.ChickenLegPotato;
import com.lormetia.spudiversity.item.common.CoalPotatoes;
import com.lormetia.spudiversity.item.common.CookCookedPotato;
import com.lormetia.spudiversity.item.common.CopperPotato;
import com.lormetia.spudiversity.item.common.CreeperPotato;
import com.lormetia.spudiversity.item.common.CrystalPotato;
import com.lormetia.spudiversity.item.common.DiamondCrystalPotato;
import com.lormetia.spudiversity.item.common.DiamondPotato;
import com.lormetia.spudiversity.item.common.EmberPotato;
import com.lormetia.spudiversity.item.common.EmeraldPotato;
import com.lormetia.spudiversity.item.common.EnchantedPotato;
import com.lormetia.spudiversity.item.common.EnderPotato;
import com.lormetia.spudiversity.item.common.EyesPotato;
import com.lormetia.spudiversity.item.common.GlassPotato;
import com.lormetia.spudiversity.item.common.GlowStonePotato;
import com.lormetia.spudiversity.item.common.GoldPotato;
import com.lormetia.spudiversity.item.common.IcePotato;
import com.lormetia.spudiversity.item.common.IronPotato;
import com.lormetia.spudiversity.item.common.LapsPotato;
import com.lormetia.spudiversity.item.common.MistyPotato;
import com.lormetia.spudiversity.item.common.NetherStarPotato;
import com.lormetia.spudiversity.item.common.NetheritePotato;
import com.lormetia.spudiversity.item.common.ObsidianPotato;
import com.lormetia.spudiversity.item.common.RedstonePotato;
import com.lormetia.spudiversity.item.common.SakuraPotato;
import com.lormetia.spudiversity.item.common.TarianPotato;
import com.lormetia.spudiversity.item.common.TinyWaterPotato;
import com.lormetia.spudiversity.item.common.TirithippusPotato;
import com.lormetia.spudiversity.item.common.TntPotato;
import com.lormetia.spudiversity.item.curios.BuildPotato;
import com.lormetia.spudiversity.item.curios.CakeKingPotato;
import com.lormetia.spudiversity.item.curios.EdelweissPotato;
import com.lormetia.spudiversity.item.curios.FireworkPotato;
import com.lormetia.spudiversity.item.curios.GeedPotato;
import com.lormetia.spudiversity.item.curios.JijinPotato;
import com.lormetia.spudiversity.item.curios.MadeInPotato;
import com.lormetia.spudiversity.item.curios.MadeInPotatoMadeInHaven;
import com.lormetia.spudiversity.item.curios.MysteriousPotato;
import com.lormetia.spudiversity.item.curios.Potato36;
import com.lormetia.spudiversity.item.curios.SonicPotato;
import com.lormetia.spudiversity.item.curios.UndyingPotato;
import com.lormetia.spudiversity.item.curios.ZzzPotato;
import com.lormetia.spudiversity.item.ex.CakePotato;
import com.lormetia.spudiversity.item.ex.EnderDragonPotato;
import com.lormetia.spudiversity.item.ex.EveryThingPotato;
import com.lormetia.spudiversity.item.ex.FeibuPotato;
import com.lormetia.spudiversity.item.ex.GreenPotato;
import com.lormetia.spudiversity.item.ex.InfiniteFoodItem;
import com.lormetia.spudiversity.item.ex.LootKingPotato;
import com.lormetia.spudiversity.item.ex.LootPotato;
import com.lormetia.spudiversity.item.ex.OceanPotato;
import com.lormetia.spudiversity.item.ex.SuperPotato;
import com.lormetia.spudiversity.item.ex.TheEndPotato;
import com.lormetia.spudiversity.item.speaical.NoNamePotato;
import com.lormetia.spudiversity.item.speaical.NoNamePotatoDark;
import com.lormetia.spudiversity.item.speaical.StarPotato;
import com.lormetia.spudiversity.item.speaical.TangxingPotato;
import com.tterrag.registrate.util.entry.RegistryEntry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Every member is static. Field initializers run in textual order during class initialization, so
 * each builder chain below runs once, and every handle exists before any static method of the
 * class executes.
 */
public class SpPotato {
    /**
     * This is the typical 64-stack EPIC template. item(id, factory) starts the builder, and
     * properties(...) edits the Item.Properties handed to the factory. tab(...) lists the item in
     * the mod's creative tab. defaultModel() and defaultLang() add data-generation output: a
     * generated item model and an English name derived from the id, here "copper_potato" becoming
     * "Copper Potato". register() returns the handle. Calling get() on it before the item registry
     * has been populated fails, so read it only after registration.
     */
    public static final RegistryEntry<Item, CopperPotato> COPPER_POTATO =
            Spudiversity.REGISTRATE.item("copper_potato", CopperPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * The field shares its name with its item class. CarrotsPotato::new still means the class
     * constructor, because a constructor reference can only name a type. A bare CarrotsPotato used
     * as an expression, as in register(), means this field instead.
     */
    public static final RegistryEntry<Item, CarrotsPotato> CarrotsPotato =
            Spudiversity.REGISTRATE.item("carrots_potato", CarrotsPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * Unlike the others, the id and class are plural. defaultLang turns "coal_potatoes" into "Coal
     * Potatoes".
     */
    public static final RegistryEntry<Item, CoalPotatoes> CoalPotatoes =
            Spudiversity.REGISTRATE.item("coal_potatoes", CoalPotatoes::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * A registry id must be unique within the mod's namespace and use lowercase letters, digits
     * and underscores, as here. Stacks already saved in worlds are stored by this id, so changing
     * "laps_potato" would stop them loading as this item.
     */
    public static final RegistryEntry<Item, LapsPotato> LapsPotato =
            Spudiversity.REGISTRATE.item("laps_potato", LapsPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * This uses the same 64-stack EPIC template. The constant-style name differs from the
     * PascalCase fields around it, but both kinds are equally public static final handles.
     */
    public static final RegistryEntry<Item, IronPotato> IRON_POTATO =
            Spudiversity.REGISTRATE.item("iron_potato", IronPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * Rarity.EPIC only sets the colour of the item name (light purple). Stack size and rarity are
     * independent settings on the same Properties object.
     */
    public static final RegistryEntry<Item, RedstonePotato> REDSTONE_POTATO =
            Spudiversity.REGISTRATE.item("redstone_potato", RedstonePotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * The builder applies the properties lambda to a fresh Item.Properties before calling the
     * factory. GoldPotato::new therefore receives stack size 64 and EPIC already set.
     */
    public static final RegistryEntry<Item, GoldPotato> GOLD_POTATO =
            Spudiversity.REGISTRATE.item("gold_potato", GoldPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * The handle is typed RegistryEntry<Item, DiamondPotato>, so get() returns the concrete class
     * without a cast once the registry holds it.
     */
    public static final RegistryEntry<Item, DiamondPotato> DIAMOND_POTATO =
            Spudiversity.REGISTRATE.item("diamond_potato", DiamondPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, ObsidianPotato> ObsidianPotato =
            Spudiversity.REGISTRATE.item("obsidian_potato", ObsidianPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * This uses the same template. Every entry in this class takes its tab key from
     * SpItemTabs.spudiversity, so all of these items appear in that one creative tab.
     */
    public static final RegistryEntry<Item, EmeraldPotato> EmeraldPotato =
            Spudiversity.REGISTRATE.item("emerald_potato", EmeraldPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, EnchantedPotato> EnchantedPotato =
            Spudiversity.REGISTRATE.item("enchanted_potato", EnchantedPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, NetheritePotato> NetheritePotato =
            Spudiversity.REGISTRATE.item("netherite_potato", NetheritePotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * The id "nether_star_potato" gives the generated name "Nether Star Potato", with each
     * underscore-separated word capitalised.
     */
    public static final RegistryEntry<Item, NetherStarPotato> NetherStarPotato =
            Spudiversity.REGISTRATE.item("nether_star_potato", NetherStarPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, ApplePotato> ApplePotato =
            Spudiversity.REGISTRATE.item("apple_potato", ApplePotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, EyesPotato> EyesPotato =
            Spudiversity.REGISTRATE.item("eyes_potato", EyesPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();

    public static final RegistryEntry<Item, EnderPotato> EnderPotato =
            Spudiversity.REGISTRATE.item("ender_potato", EnderPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();

    /**
     * This is the plain 64-stack EPIC template. It is also one of the handles that register() adds
     * to ToolTipBlackList.
     */
    public static final RegistryEntry<Item, TirithippusPotato> TirithippusPotato =
            Spudiversity.REGISTRATE.item("tirithippus_potato", TirithippusPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * Its class is in the item.ex package, but its builder settings match the item.common entries.
     * Nothing in this chain depends on the package.
     */
    public static final RegistryEntry<Item, FeibuPotato> FeibuPotato =
            Spudiversity.REGISTRATE.item("feibu_potato", FeibuPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * It has the same 64-stack EPIC settings as the template and also appears in ToolTipBlackList.
     */
    public static final RegistryEntry<Item, SuperPotato> SuperPotato =
            Spudiversity.REGISTRATE.item("super_potato", SuperPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, CakePotato> CakePotato =
            Spudiversity.REGISTRATE.item("cake_potato", CakePotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * This is the Curios form of the template: stacksTo(1), and tag(CuriosTag.POTATO), which adds
     * the item to that item tag through data generation. Every item given a CuriosTag in this
     * class is also limited to a stack of 1.
     */
    public static final RegistryEntry<Item, MadeInPotato> MadeInPotato =
            Spudiversity.REGISTRATE.item("made_in_potato", MadeInPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO)
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * It follows the Curios template: stack of 1, EPIC, and CuriosTag.POTATO.
     */
    public static final RegistryEntry<Item, CakeKingPotato> CakeKingPotato =
            Spudiversity.REGISTRATE.item("cake_king_potato", CakeKingPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO)
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, OceanPotato> OceanPotato =
            Spudiversity.REGISTRATE.item("ocean_potato", OceanPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, GreenPotato> GreenPotato =
            Spudiversity.REGISTRATE.item("green_potato", GreenPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * It follows the Curios template: stack of 1, EPIC, and CuriosTag.POTATO.
     */
    public static final RegistryEntry<Item, MysteriousPotato> MysteriousPotato =
            Spudiversity.REGISTRATE.item("mysterious_potato", MysteriousPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO)
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * This is the longest id in the class. defaultLang derives "Made In Potato Made In Haven" from
     * it.
     */
    public static final RegistryEntry<Item, MadeInPotatoMadeInHaven> MadeInPotatoMadeInHaven =
            Spudiversity.REGISTRATE.item("made_in_potato_made_in_haven", MadeInPotatoMadeInHaven::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO)
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * A lambda is used here instead of a constructor reference because InfiniteFoodItem takes a
     * second int argument. This entry passes 1 and the cooked entry below passes 4. Two items with
     * separate ids therefore share one class and differ only in that value. Both are limited to a
     * stack of 1.
     */
    public static final RegistryEntry<Item, InfiniteFoodItem> InfinitePotato =
            Spudiversity.REGISTRATE.item("infinite_potato", (p) -> new InfiniteFoodItem(p, 1))
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * This entry uses the same class as InfinitePotato, with 4 as the extra argument. Both handles
     * are typed RegistryEntry<Item, InfiniteFoodItem>, so get() returns an InfiniteFoodItem for
     * either one.
     */
    public static final RegistryEntry<Item, InfiniteFoodItem> InfinitePotatoCooked =
            Spudiversity.REGISTRATE.item("infinite_potato_cooked", (p) -> new InfiniteFoodItem(p, 4))
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * It follows the Curios template. LootKingPotato further down uses identical builder settings.
     */
    public static final RegistryEntry<Item, LootPotato> LootPotato =
            Spudiversity.REGISTRATE.item("loot_potato", LootPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO)
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * This is a plain vanilla Item with food set directly in properties, so it needs no class of
     * its own. The saturation modifier scales with nutrition: 8 × 0.3 × 2 = 4.8 saturation per
     * serving. alwaysEdible lets a player with a full hunger bar still eat it.
     */
    public static final RegistryEntry<Item, Item> PotatoSalaed =
            Spudiversity.REGISTRATE.item("potato_salaed", Item::new)
                    .properties(p -> p.food(
                                    new FoodProperties.Builder()
                                            .nutrition(8)
                                            .saturationModifier(0.3f)
                                            .alwaysEdible()
                                            .build()
                            )
                            .stacksTo(64)
                            .rarity(Rarity.EPIC)
                    )
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();

    /**
     * There is no rarity call, so the item keeps the Item.Properties default, COMMON, unlike the
     * EPIC entries. It carries two tags, CuriosTag.POTATO and CuriosTag.CHARM, passed together in
     * a single tag(...) call.
     */
    public static final RegistryEntry<Item, UndyingPotato> UndyingPotato =
            Spudiversity.REGISTRATE.item("undying_potato", UndyingPotato::new)
                    .properties(p -> p.stacksTo(1))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO, CuriosTag.CHARM)
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * This is a generic Item like PotatoSalaed, giving 6 × 0.2 × 2 = 2.4 saturation. The handle's
     * second type parameter is plain Item, so get() returns no more specific type.
     */
    public static final RegistryEntry<Item, Item> HONEY_POTATO =
            Spudiversity.REGISTRATE.item("honey_potato", Item::new)
                    .properties(p -> p.food(
                                    new FoodProperties.Builder()
                                            .nutrition(6)
                                            .saturationModifier(0.2f)
                                            .alwaysEdible()
                                            .build()
                            )
                            .stacksTo(64)
                            .rarity(Rarity.EPIC)
                    )
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * Its settings match UndyingPotato: stack of 1, default COMMON rarity, and both the POTATO and
     * CHARM tags. Unlike UndyingPotato, it is also put in ToolTipBlackList.
     */
    public static final RegistryEntry<Item, SonicPotato> SonicPotato =
            Spudiversity.REGISTRATE.item("sonic_potato", SonicPotato::new)
                    .properties(p -> p.stacksTo(1))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO, CuriosTag.CHARM)
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, BambooPotato> BambooPotato =
            Spudiversity.REGISTRATE.item("bamboo_potato", BambooPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, CookCookedPotato> CookCookedPotato =
            Spudiversity.REGISTRATE.item("cook_cooked_potato", CookCookedPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * This entry has its own class and also sets food in properties, so NoNamePotato receives
     * Properties that already hold this FoodProperties. 20 × 2.0 × 2 gives 80 saturation. A
     * player's saturation never rises above their current food level (at most 20), so one serving
     * fills it. Rarity is set explicitly to COMMON.
     */
    public static final RegistryEntry<Item, NoNamePotato> NONAME_POTATO =
            Spudiversity.REGISTRATE.item("noname_potato", NoNamePotato::new)
                    .properties(p -> p.food(
                                    new FoodProperties.Builder()
                                            .nutrition(20)
                                            .saturationModifier(2.0f)
                                            .alwaysEdible()
                                            .build()
                            )
                            .stacksTo(64)
                            .rarity(Rarity.COMMON)
                    )
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, IcePotato> IcePotato =
            Spudiversity.REGISTRATE.item("ice_potato", IcePotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * fireResistant() makes the dropped item entity survive fire and lava. BlazePotato is the only
     * entry in this class with that setting.
     */
    public static final RegistryEntry<Item, BlazePotato> BlazePotato =
            Spudiversity.REGISTRATE.item("blaze_potato", BlazePotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC).fireResistant())
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, SakuraPotato> SakuraPotato =
            Spudiversity.REGISTRATE.item("sakura_potato", SakuraPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, ChickenLegPotato> ChickenLegPotato =
            Spudiversity.REGISTRATE.item("chicken_leg_potato", ChickenLegPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, EveryThingPotato> EveryThingPotato =
            Spudiversity.REGISTRATE.item("every_thing_potato", EveryThingPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, TheEndPotato> TheEndPotato =
            Spudiversity.REGISTRATE.item("the_end_potato", TheEndPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * It has the same nutrition as NONAME_POTATO but a modifier of 6.0: 20 × 6.0 × 2 = 240
     * saturation. That is again capped at the food level, so both fill saturation completely. The
     * visible differences in this chain are the EPIC rarity and the NoNamePotatoDark class.
     */
    public static final RegistryEntry<Item, NoNamePotatoDark> NoNamePotatoDark =
            Spudiversity.REGISTRATE.item("noname_potato_dark", NoNamePotatoDark::new)
                    .properties(p -> p.food(
                                    new FoodProperties.Builder()
                                            .nutrition(20)
                                            .saturationModifier(6.0f)
                                            .alwaysEdible()
                                            .build()
                            )
                            .stacksTo(64)
                            .rarity(Rarity.EPIC)
                    )
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * Nutrition 0 and modifier 0 give 0 × 0 × 2 = 0, so eating restores neither hunger nor
     * saturation. alwaysEdible is what still allows eating it on a full hunger bar. stacksTo is
     * chained before food here, which does not change the result because each call sets a
     * different property.
     */
    public static final RegistryEntry<Item, StarPotato> StarPotato =
            Spudiversity.REGISTRATE.item("star_potato", StarPotato::new)
                    .properties(p -> p.stacksTo(64).food(
                                    new FoodProperties.Builder()
                                            .nutrition(0)
                                            .saturationModifier(0.0f)
                                            .alwaysEdible()
                                            .build()
                            )
                            .rarity(Rarity.EPIC)
                    )
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * This is the plain 64-stack EPIC template, yet it is on ToolTipBlackList. Membership in that
     * list is not tied to any builder setting.
     */
    public static final RegistryEntry<Item, AnnoPotato> AnnoPotato =
            Spudiversity.REGISTRATE.item("anno_potato", AnnoPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * This entry has a stack of 1 but no Curios tag, like the two infinite potatoes and
     * TangxingPotato. A stack size of 1 alone does not mark an item as Curios here.
     */
    public static final RegistryEntry<Item, EnderDragonPotato> EnderDragonPotato =
            Spudiversity.REGISTRATE.item("ender_dragon_potato", EnderDragonPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, BuildPotato> BuildPotato =
            Spudiversity.REGISTRATE.item("build_potato", BuildPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO)
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * It follows the Curios template: stack of 1, EPIC, and CuriosTag.POTATO.
     */
    public static final RegistryEntry<Item, ZzzPotato> ZzzPotato =
            Spudiversity.REGISTRATE.item("zzz_potato", ZzzPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO)
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, GeedPotato> GeedPotato =
            Spudiversity.REGISTRATE.item("geed_potato", GeedPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO)
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, LootKingPotato> LootKingPotato =
            Spudiversity.REGISTRATE.item("loot_king_potato", LootKingPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO)
                    .defaultModel()
                    .defaultLang()
                    .register();

    /**
     * RARE rarity is shared only with GlassPotato below. It changes the name colour to aqua and
     * nothing else in these settings.
     */
    public static final RegistryEntry<Item, GlowStonePotato> GlowStonePotato =
            Spudiversity.REGISTRATE.item("glow_stone_potato", GlowStonePotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.RARE))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, GlassPotato> GlassPotato =
            Spudiversity.REGISTRATE.item("glass_potato", GlassPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.RARE))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, TarianPotato> TarianPotato =
            Spudiversity.REGISTRATE.item("tarian_potato", TarianPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * Here tag(...) comes before tab(...). The builder records both settings, so the order of
     * these two calls does not change what is registered.
     */
    public static final RegistryEntry<Item, Potato36> Potato36 =
            Spudiversity.REGISTRATE.item("potato_36", Potato36::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tag(CuriosTag.POTATO)
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();

    /**
     * As with Potato36, tag is called before tab. The other settings match the remaining Curios
     * entries.
     */
    public static final RegistryEntry<Item, FireworkPotato> FireworkPotato =
            Spudiversity.REGISTRATE.item("firework_potato", FireworkPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tag(CuriosTag.POTATO)
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();

    public static final RegistryEntry<Item, AlchemistPotato> AlchemistPotato =
            Spudiversity.REGISTRATE.item("alchemist_potato", AlchemistPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tag(CuriosTag.POTATO)
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, DiamondCrystalPotato> DiamondCrystalPotato =
            Spudiversity.REGISTRATE.item("diamond_crystal_potato", DiamondCrystalPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, EdelweissPotato> EdelweissPotato =
            Spudiversity.REGISTRATE.item("edelweiss_potato", EdelweissPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO)
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, EmberPotato> EmberPotato =
            Spudiversity.REGISTRATE.item("ember_potato", EmberPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, TinyWaterPotato> TinyWaterPotato =
            Spudiversity.REGISTRATE.item("tiny_water_potato", TinyWaterPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, CrystalPotato> CrystalPotato =
            Spudiversity.REGISTRATE.item("crystal_potato", CrystalPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, MistyPotato> MistyPotato =
            Spudiversity.REGISTRATE.item("misty_potato", MistyPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * This entry has a stack of 1, EPIC rarity, no Curios tag and no food settings in properties.
     * It is one of the handles in ToolTipBlackList.
     */
    public static final RegistryEntry<Item, TangxingPotato> TangxingPotato =
            Spudiversity.REGISTRATE.item("tangxing_potato", TangxingPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * It follows the Curios template with a stack of 1 and is also put in ToolTipBlackList.
     */
    public static final RegistryEntry<Item, JijinPotato> JijinPotato =
            Spudiversity.REGISTRATE.item("jijin_potato", JijinPotato::new)
                    .properties(p -> p.stacksTo(1).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .tag(CuriosTag.POTATO)
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, TntPotato> TntPotato =
            Spudiversity.REGISTRATE.item("tnt_potato", TntPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    public static final RegistryEntry<Item, CreeperPotato> CreeperPotato =
            Spudiversity.REGISTRATE.item("creeper_potato", CreeperPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();
    /**
     * This is the last entry. A new item declared after it with the same chain is registered at
     * class initialization without any extra call. It must also be added in register() if it
     * belongs in ToolTipBlackList.
     */
    public static final RegistryEntry<Item, ChargedCreeperPotato> ChargedCreeperPotato =
            Spudiversity.REGISTRATE.item("charged_creeper_potato", ChargedCreeperPotato::new)
                    .properties(p -> p.stacksTo(64).rarity(Rarity.EPIC))
                    .tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel()
                    .defaultLang()
                    .register();

    /**
     * The list is public, mutable and not final. It starts empty and receives entries only when
     * register() runs, so any read before that sees an empty list. The wildcard element type lets
     * handles of different item classes share one list. ArrayList keeps insertion order and allows
     * duplicates.
     */
    public static List<RegistryEntry<Item, ? extends Item>> ToolTipBlackList = new ArrayList<>();

    /**
     * Calling this static method initializes the class if needed, which runs every field
     * initializer above, so all handles are non-null before the adds below. It then appends 21
     * handles. Each further call appends them again, so a second call would leave every handle in
     * the list twice.
     */
    public static void register() {
        // Bare names such as MadeInPotatoMadeInHaven refer to the fields, not the classes. In an
        // expression, a variable obscures a type with the same name, so the list receives
        // RegistryEntry handles.
        ToolTipBlackList.add(MadeInPotatoMadeInHaven);
        ToolTipBlackList.add(SonicPotato);
        // NONAME_POTATO is added here and NoNamePotatoDark further down, so both food entries of
        // that family are in the list.
        ToolTipBlackList.add(NONAME_POTATO);
        ToolTipBlackList.add(TirithippusPotato);
        ToolTipBlackList.add(SuperPotato);
        ToolTipBlackList.add(MadeInPotato);
        ToolTipBlackList.add(EveryThingPotato);
        ToolTipBlackList.add(TheEndPotato);
        ToolTipBlackList.add(NoNamePotatoDark);
        ToolTipBlackList.add(StarPotato);
        ToolTipBlackList.add(AnnoPotato);
        ToolTipBlackList.add(EnderDragonPotato);
        ToolTipBlackList.add(TarianPotato);
        ToolTipBlackList.add(EdelweissPotato);
        ToolTipBlackList.add(JijinPotato);
        ToolTipBlackList.add(TangxingPotato);
        ToolTipBlackList.add(TinyWaterPotato);
        ToolTipBlackList.add(CrystalPotato);
        ToolTipBlackList.add(AlchemistPotato);
        ToolTipBlackList.add(ZzzPotato);
        // Potato36 is the last of the 21 adds. Entries never added here, such as COPPER_POTATO,
        // the infinite potatoes or HONEY_POTATO, stay out of the list.
        ToolTipBlackList.add(Potato36);
    }
}
