/*
 * Declares the mod's potato items through the Registrate builder held in Spudiversity.REGISTRATE,
 * and keeps each result in a public static final RegistryEntry field for other code to look up.
 * Every field runs the same chain. item(name, factory) fixes the registry path and the
 * constructor, and properties(...) edits the Item.Properties the constructor will receive.
 * tab(...) places the item in the creative tab keyed by SpItemTabs.spudiversity, optional tag(...)
 * calls add CuriosTag tags, defaultModel() and defaultLang() request generated model and language
 * data, and register() completes the entry. All of this runs once, in declaration order, when the
 * JVM initializes the class. register() is the entry point that triggers that initialization and
 * then fills ToolTipBlackList.
 */
package com.lormetia.spudiversity.regsitry;

import com.lormetia.legendreliclib.lib.tags.CuriosTag;
import com.lormetia.spudiversity.Item.cappotato.AlchemistPotato;
import com.lormetia.spudiversity.Item.common.AnnoPotato;
import com.lormetia.spudiversity.Item.common.ApplePotato;
import com.lormetia.spudiversity.Item.common.BambooPotato;
import com.lormetia.spudiversity.Item.common.BlazePotato;
import com.lormetia.spudiversity.Item.common.CarrotsPotato;
import com.lormetia.spudiversity.Item.common.CoalPotatoes;
import com.lormetia.spudiversity.Item.common.CookCookedPotato;
import com.lormetia.spudiversity.Item.common.CopperPotato;
import com.lormetia.spudiversity.Item.common.CrystalPotato;
import com.lormetia.spudiversity.Item.common.DiamondCrystalPotato;
import com.lormetia.spudiversity.Item.common.DiamondPotato;
import com.lormetia.spudiversity.Item.common.EmberPotato;
import com.lormetia.spudiversity.Item.common.EmeraldPotato;
import com.lormetia.spudiversity.Item.common.EnchantedPotato;
import com.lormetia.spudiversity.Item.common.EnderPotato;
import com.lormetia.spudiversity.Item.common.EyesPotato;
import com.lormetia.spudiversity.Item.common.GlassPotato;
import com.lormetia.spudiversity.Item.common.GlowStonePotato;
import com.lormetia.spudiversity.Item.common.GoldPotato;
import com.lormetia.spudiversity.Item.common.IcePotato;
import com.lormetia.spudiversity.Item.common.IronPotato;
import com.lormetia.spudiversity.Item.common.LapsPotato;
import com.lormetia.spudiversity.Item.common.MistyPotato;
import com.lormetia.spudiversity.Item.common.NetherStarPotato;
import com.lormetia.spudiversity.Item.common.NetheritePotato;
import com.lormetia.spudiversity.Item.common.ObsidianPotato;
import com.lormetia.spudiversity.Item.common.RedstonePotato;
import com.lormetia.spudiversity.Item.common.SakuraPotato;
import com.lormetia.spudiversity.Item.common.TarianPotato;
import com.lormetia.spudiversity.Item.common.TinyWaterPotato;
import com.lormetia.spudiversity.Item.common.TirithippusPotato;
import com.lormetia.spudiversity.Item.curios.BuildPotato;
import com.lormetia.spudiversity.Item.curios.CakeKingPotato;
import com.lormetia.spudiversity.Item.curios.EdelweissPotato;
import com.lormetia.spudiversity.Item.curios.FireworkPotato;
import com.lormetia.spudiversity.Item.curios.GeedPotato;
import com.lormetia.spudiversity.Item.curios.JijinPotato;
import com.lormetia.spudiversity.Item.curios.MadeInPotato;
import com.lormetia.spudiversity.Item.curios.MadeInPotatoMadeInHaven;
import com.lormetia.spudiversity.Item.curios.MysteriousPotato;
import com.lormetia.spudiversity.Item.curios.Potato36;
import com.lormetia.spudiversity.Item.curios.SonicPotato;
import com.lormetia.spudiversity.Item.curios.UndyingPotato;
import com.lormetia.spudiversity.Item.curios.ZzzPotato;
import com.lormetia.spudiversity.Item.ex.CakePotato;
import com.lormetia.spudiversity.Item.ex.EnderDragonPotato;
import com.lormetia.spudiversity.Item.ex.EveryThingPotato;
import com.lormetia.spudiversity.Item.ex.FeibuPotato;
import com.lormetia.spudiversity.Item.ex.GreenPotato;
import com.lormetia.spudiversity.Item.ex.InfiniteFoodItem;
import com.lormetia.spudiversity.Item.ex.LootKingPotato;
import com.lormetia.spudiversity.Item.ex.LootPotato;
import com.lormetia.spudiversity.Item.ex.OceanPotato;
import com.lormetia.spudiversity.Item.ex.SuperPotato;
import com.lormetia.spudiversity.Item.ex.TheEndPotato;
import com.lormetia.spudiversity.Item.speaical.NoNamePotato;
import com.lormetia.spudiversity.Item.speaical.NoNamePotatoDark;
import com.lormetia.spudiversity.Item.speaical.StarPotato;
import com.lormetia.spudiversity.Item.speaical.TangxingPotato;
import com.lormetia.spudiversity.Spudiversity;
import com.tterrag.registrate.util.entry.RegistryEntry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Has no instances; all state is static. The RegistryEntry fields are fixed during class
 * initialization, while ToolTipBlackList is mutable and is filled only by register(). A few
 * entries (potato_salaed, honey_potato, both noname entries and star_potato) also build a
 * FoodProperties with m_38760_, m_38758_, m_38765_ and m_38767_ and pass it to m_41489_. Of these,
 * star_potato passes 0 and 0f to the first two, and noname_potato_dark passes 20 and 6.0f.
 */
public class SpPotato {
    /**
     * This line is the pattern for the plain stackable entries. The path must be lowercase with
     * underscores to be a valid resource location, the factory CopperPotato::new receives the
     * finished properties, and the lambda passes 64 to m_41487_ and EPIC to m_41497_.
     * Spudiversity.REGISTRATE and SpItemTabs.spudiversity are read here during static
     * initialization. If either is null when SpPotato is first touched, class loading fails with
     * an ExceptionInInitializerError.
     */
    public static final RegistryEntry<CopperPotato> COPPER_POTATO =  Spudiversity.REGISTRATE.item("copper_potato", CopperPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    /**
     * The field shares its simple name with the CarrotsPotato class. In CarrotsPotato::new the
     * name is taken as the type, because a constructor reference needs a class there, so the field
     * does not get in the way of the factory.
     */
    public static final RegistryEntry<CarrotsPotato> CarrotsPotato =  Spudiversity.REGISTRATE.item("carrots_potato", CarrotsPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    /**
     * The registry path coal_potatoes, not the Java field name, is the item's identifier and also
     * keys its generated model and lang entry. Renaming the field changes none of those, but
     * editing the string gives the item a new identity.
     */
    public static final RegistryEntry<CoalPotatoes> CoalPotatoes =  Spudiversity.REGISTRATE.item("coal_potatoes", CoalPotatoes::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<LapsPotato> LapsPotato =  Spudiversity.REGISTRATE.item("laps_potato", LapsPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<IronPotato> IRON_POTATO =  Spudiversity.REGISTRATE.item("iron_potato", IronPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<RedstonePotato> REDSTONE_POTATO =  Spudiversity.REGISTRATE.item("redstone_potato", RedstonePotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<GoldPotato> GOLD_POTATO =  Spudiversity.REGISTRATE.item("gold_potato", GoldPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<DiamondPotato> DIAMOND_POTATO =  Spudiversity.REGISTRATE.item("diamond_potato", DiamondPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<ObsidianPotato> ObsidianPotato =  Spudiversity.REGISTRATE.item("obsidian_potato", ObsidianPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    public static final RegistryEntry<EmeraldPotato> EmeraldPotato =  Spudiversity.REGISTRATE.item("emerald_potato", EmeraldPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    public static final RegistryEntry<EnchantedPotato> EnchantedPotato = Spudiversity.REGISTRATE.item("enchanted_potato", EnchantedPotato::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();
    public static final RegistryEntry<NetheritePotato> NetheritePotato = Spudiversity.REGISTRATE.item("netherite_potato", NetheritePotato::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();
    public static final RegistryEntry<NetherStarPotato> NetherStarPotato = Spudiversity.REGISTRATE.item("nether_star_potato", NetherStarPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<ApplePotato> ApplePotato = Spudiversity.REGISTRATE.item("apple_potato", ApplePotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<EyesPotato> EyesPotato = Spudiversity.REGISTRATE.item("eyes_potato", EyesPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    //末影土豆
    public static final RegistryEntry<EnderPotato> EnderPotato = Spudiversity.REGISTRATE.item("ender_potato", EnderPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    //提里希普斯
    public static final RegistryEntry<TirithippusPotato> TirithippusPotato = Spudiversity.REGISTRATE.item("tirithippus_potato", TirithippusPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<FeibuPotato> FeibuPotato = Spudiversity.REGISTRATE.item("feibu_potato", FeibuPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    /**
     * Same stack and rarity settings as the ore entries above, yet SuperPotato is one of the
     * entries register() puts into ToolTipBlackList. Membership there is set by hand in
     * register(), not derived from these builder settings.
     */
    public static final RegistryEntry<SuperPotato> SuperPotato = Spudiversity.REGISTRATE.item("super_potato", SuperPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    public static final RegistryEntry<CakePotato> CakePotato = Spudiversity.REGISTRATE.item("cake_potato", CakePotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    /**
     * First entry tagged CuriosTag.POTATO. Every entry that gets a CuriosTag tag also passes 1 to
     * m_41487_ instead of 64, though a few untagged entries pass 1 as well. tag(...) records the
     * membership in Registrate's generated tag data rather than at runtime.
     */
    public static final RegistryEntry<MadeInPotato> MadeInPotato = Spudiversity.REGISTRATE.item("made_in_potato", MadeInPotato::new).properties(
                    p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO)
            .defaultModel().defaultLang().register();;

    /**
     * CakeKingPotato is a separate class from CakePotato above. This one passes 1 to m_41487_ and
     * carries CuriosTag.POTATO, while CakePotato passes 64 and is untagged.
     */
    public static final RegistryEntry<CakeKingPotato> CakeKingPotato = Spudiversity.REGISTRATE.item("cake_king_potato", CakeKingPotato::new).properties(
                    p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO)
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<OceanPotato> OceanPotato = Spudiversity.REGISTRATE.item("ocean_potato", OceanPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    public static final RegistryEntry<GreenPotato> GreenPotato = Spudiversity.REGISTRATE.item("green_potato", GreenPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    public static final RegistryEntry<MysteriousPotato> MysteriousPotato = Spudiversity.REGISTRATE.item("mysterious_potato", MysteriousPotato::new).properties(
            p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO)
            .defaultModel().defaultLang().register();

    //made in haven
    public static final RegistryEntry<MadeInPotatoMadeInHaven> MadeInPotatoMadeInHaven = Spudiversity.REGISTRATE.item("made_in_potato_made_in_haven", MadeInPotatoMadeInHaven::new).properties(
            p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO)
            .defaultModel().defaultLang().register();
    //无限土豆
    public static final RegistryEntry<InfiniteFoodItem> InfinitePotato = Spudiversity.REGISTRATE.item("infinite_potato", p -> new InfiniteFoodItem(p, 1)).properties(
            p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    /**
     * Uses a lambda factory rather than a constructor reference because the InfiniteFoodItem
     * constructor takes a second int. This entry passes 4 where infinite_potato passes 1.
     * Otherwise the two share the same class and the same properties, including m_41487_(1) with
     * no CuriosTag tag.
     */
    public static final RegistryEntry<InfiniteFoodItem> InfinitePotatoCooked = Spudiversity.REGISTRATE.item("infinite_potato_cooked", p -> new InfiniteFoodItem(p, 4)).properties(
            p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    //Loot/幸运土豆
    public static final RegistryEntry<LootPotato> LootPotato = Spudiversity.REGISTRATE.item("loot_potato", LootPotato::new).properties(
                    p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO)
            .defaultModel().defaultLang().register();

    //土豆沙拉
    public static final RegistryEntry<Item> PotatoSalaed = Spudiversity.REGISTRATE.item("potato_salaed", Item::new)
            .properties(p -> p.m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.3f).m_38765_().m_38767_()).m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();

    /**
     * Unlike most entries, the properties lambda here calls only m_41487_(1) and never m_41497_,
     * so the item keeps the default rarity of Item.Properties. tag(...) receives two tags, adding
     * the item to both CuriosTag.POTATO and CuriosTag.CHARM.
     */
    public static final RegistryEntry<UndyingPotato> UndyingPotato = Spudiversity.REGISTRATE.item("undying_potato", UndyingPotato::new).properties(
                    p -> p.m_41487_(1)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO,CuriosTag.CHARM)
            .defaultModel().defaultLang().register();;
    //蜜薯
    public static final RegistryEntry<Item> HONEY_POTATO = Spudiversity.REGISTRATE.item("honey_potato", Item::new)
            .properties(p -> p.m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.2f).m_38765_().m_38767_()).m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();
    /**
     * Same two-tag, no-rarity setup as UndyingPotato. Unlike UndyingPotato, this one is also added
     * to ToolTipBlackList in register().
     */
    public static final RegistryEntry<SonicPotato> SonicPotato = Spudiversity.REGISTRATE.item("sonic_potato", SonicPotato::new).properties(
                    p -> p.m_41487_(1)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO,CuriosTag.CHARM)
            .defaultModel().defaultLang().register();;

    public static final RegistryEntry<BambooPotato> BambooPotato = Spudiversity.REGISTRATE.item("bamboo_potato", BambooPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    public static final RegistryEntry<CookCookedPotato> CookCookedPotato = Spudiversity.REGISTRATE.item("cook_cooked_potato", CookCookedPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    //无名薯
    public static final RegistryEntry<NoNamePotato> NONAME_POTATO = Spudiversity.REGISTRATE.item("noname_potato", NoNamePotato::new)
            .properties(p -> p.m_41489_(new FoodProperties.Builder().m_38760_(20).m_38758_(2.0f).m_38765_().m_38767_()).m_41487_(64).m_41497_(Rarity.COMMON))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();

    public static final RegistryEntry<IcePotato> IcePotato = Spudiversity.REGISTRATE.item("ice_potato", IcePotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    public static final RegistryEntry<BlazePotato> BlazePotato = Spudiversity.REGISTRATE.item("blaze_potato", BlazePotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<SakuraPotato> SakuraPotato = Spudiversity.REGISTRATE.item("sakura_potato", SakuraPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    /**
     * Passes 64 to m_41487_ and has no tag, yet it is listed in ToolTipBlackList alongside
     * single-stack curios entries. That list is independent of stack value, rarity and tags.
     */
    public static final RegistryEntry<EveryThingPotato> EveryThingPotato = Spudiversity.REGISTRATE.item("every_thing_potato", EveryThingPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<TheEndPotato> TheEndPotato = Spudiversity.REGISTRATE.item("the_end_potato", TheEndPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    //无名暗之土豆
    public static final RegistryEntry<NoNamePotatoDark> NoNamePotatoDark = Spudiversity.REGISTRATE.item("noname_potato_dark", NoNamePotatoDark::new)
            .properties(p -> p.m_41489_(new FoodProperties.Builder().m_38760_(20).m_38758_(6.0f).m_38765_().m_38767_()).m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();


    //恒星之土豆
    public static final RegistryEntry<StarPotato> StarPotato = Spudiversity.REGISTRATE.item("star_potato", StarPotato::new)
            .properties(p -> p.m_41487_(64).m_41489_(new FoodProperties.Builder().m_38760_(0).m_38758_(0f).m_38765_().m_38767_()).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();

    /**
     * The chain is identical to its neighbours despite the deeper indentation. Like the entries
     * just below it through EnderDragonPotato, it is added to ToolTipBlackList.
     */
    public static final RegistryEntry<AnnoPotato> AnnoPotato = Spudiversity.REGISTRATE.item("anno_potato", AnnoPotato::new).properties(
                            p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
                    .defaultModel().defaultLang().register();

    /**
     * Passes 1 to m_41487_ without any CuriosTag tag. The single-stack value alone therefore does
     * not identify the curios-tagged entries; check for the tag(...) call instead.
     */
    public static final RegistryEntry<EnderDragonPotato> EnderDragonPotato = Spudiversity.REGISTRATE.item("ender_dragon_potato", EnderDragonPotato::new)
            .properties(p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    /**
     * From here through LootKingPotato, each entry pairs m_41487_(1) with CuriosTag.POTATO and
     * EPIC rarity.
     */
    public static final RegistryEntry<BuildPotato> BuildPotato = Spudiversity.REGISTRATE.item("build_potato", BuildPotato::new)
            .properties(p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO)
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<ZzzPotato> ZzzPotato = Spudiversity.REGISTRATE.item("zzz_potato", ZzzPotato::new)
            .properties(p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO)
            .defaultModel().defaultLang().register();;


    public static final RegistryEntry<GeedPotato> GeedPotato = Spudiversity.REGISTRATE.item("geed_potato", GeedPotato::new)
            .properties(p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO)
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<LootKingPotato> LootKingPotato = Spudiversity.REGISTRATE.item("loot_king_potato", LootKingPotato::new)
            .properties(p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO)
            .defaultModel().defaultLang().register();;

    //荧石
    public static final RegistryEntry<GlowStonePotato> GlowStonePotato = Spudiversity.REGISTRATE.item("glow_stone_potato", GlowStonePotato::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.RARE)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    /**
     * Together with GlowStonePotato just above, these are the only entries given Rarity.RARE.
     * NONAME_POTATO is the only one given Rarity.COMMON, and UndyingPotato and SonicPotato set no
     * rarity; every other entry uses EPIC.
     */
    public static final RegistryEntry<GlassPotato> GlassPotato = Spudiversity.REGISTRATE.item("glass_potato", GlassPotato::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.RARE)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    public static final RegistryEntry<TarianPotato> TarianPotato = Spudiversity.REGISTRATE.item("tarian_potato", TarianPotato::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    //36子土豆
    public static final RegistryEntry<Potato36> Potato36 = Spudiversity.REGISTRATE.item("potato_36", Potato36::new)
            .properties(p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tag(CuriosTag.POTATO).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;
    //Firework
    public static final RegistryEntry<FireworkPotato> FireworkPotato = Spudiversity.REGISTRATE.item("firework_potato", FireworkPotato::new)
            .properties(p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tag(CuriosTag.POTATO).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    public static final RegistryEntry<AlchemistPotato> AlchemistPotato = Spudiversity.REGISTRATE.item("alchemist_potato", AlchemistPotato::new)
            .properties(p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tag(CuriosTag.POTATO).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    //钻石水晶
    public static final RegistryEntry<DiamondCrystalPotato> DiamondCrystalPotato = Spudiversity.REGISTRATE.item("diamond_crystal_potato", DiamondCrystalPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();

    public static final RegistryEntry<EdelweissPotato> EdelweissPotato =  Spudiversity.REGISTRATE.item("edelweiss_potato", EdelweissPotato::new).properties(
                    p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO)
            .defaultModel().defaultLang().register();

    //烬灵
    public static final RegistryEntry<EmberPotato> EmberPotato =  Spudiversity.REGISTRATE.item("ember_potato", EmberPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();

    public static final RegistryEntry<TinyWaterPotato> TinyWaterPotato =  Spudiversity.REGISTRATE.item("tiny_water_potato", TinyWaterPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();

    public static final RegistryEntry<CrystalPotato> CrystalPotato =  Spudiversity.REGISTRATE.item("crystal_potato", CrystalPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();
    public static final RegistryEntry<MistyPotato> MistyPotato =  Spudiversity.REGISTRATE.item("misty_potato", MistyPotato::new).properties(
                    p -> p.m_41487_(64).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();

    /**
     * Single-stack and untagged, like EnderDragonPotato, and it is the last entry register() adds
     * to ToolTipBlackList.
     */
    public static final RegistryEntry<TangxingPotato> TangxingPotato =  Spudiversity.REGISTRATE.item("tangxing_potato", TangxingPotato::new).properties(
                    p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang().register();;

    /**
     * Last RegistryEntry field. Static fields initialize top to bottom, so this entry and every
     * one above it exist before ToolTipBlackList is created below and before register() can run.
     */
    public static final RegistryEntry<JijinPotato> JijinPotato =  Spudiversity.REGISTRATE.item("jijin_potato", JijinPotato::new).properties(
                    p -> p.m_41487_(1).m_41497_(Rarity.EPIC)).tab(SpItemTabs.spudiversity.getKey()).tag(CuriosTag.POTATO)
            .defaultModel().defaultLang().register();;



    /**
     * Starts empty at class initialization. It is public, static and not final, so other code can
     * both add to it and reassign it. register() appends sixteen entries to it. Because it is a
     * List rather than a Set, calling register() twice leaves each of those entries in it twice.
     */
    public static List<RegistryEntry<? extends Item>> ToolTipBlackList = new ArrayList<>();

    /**
     * Invoking this static method makes the JVM initialize SpPotato first. Every field initializer
     * above therefore runs, and each item is declared with REGISTRATE, before the first add below.
     * The method body itself only fills ToolTipBlackList.
     */
    public static void register(){
        // In these adds each bare name resolves to the static field, not to the item class of the
        // same name, because Java prefers a variable when a simple name in an expression could
        // mean either. The order of the adds is the order of the list.
        ToolTipBlackList.add(MadeInPotatoMadeInHaven);
        ToolTipBlackList.add(SonicPotato);
        ToolTipBlackList.add(NONAME_POTATO);
        ToolTipBlackList.add(TirithippusPotato);
        ToolTipBlackList.add(SuperPotato);
        // MadeInPotato is added after MadeInPotatoMadeInHaven even though it was declared first.
        // The list order follows these lines, not the field order.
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
        // Final add of the sixteen. Adding an entry here only puts it in the list; its
        // registration already happened through its field initializer.
        ToolTipBlackList.add(TangxingPotato);
    }
}
