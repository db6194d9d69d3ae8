/*
 * Declares twenty mob effects in one deferred register under the spudiversity namespace. Each
 * entry pairs an id with a supplier that builds the effect object. The register calls those
 * suppliers later, during registration, so loading this class creates no effects. REGISTRY has to
 * be attached to the mod event bus for any of these entries to exist.
 */
package com.lormetia.spudiversity.regsitry;

import com.lormetia.spudiversity.effect.BambooGive;
import com.lormetia.spudiversity.effect.BlazeEnd;
import com.lormetia.spudiversity.effect.BloodKing;
import com.lormetia.spudiversity.effect.BurnWithDawn;
import com.lormetia.spudiversity.effect.CopperPotato;
import com.lormetia.spudiversity.effect.EveryThing;
import com.lormetia.spudiversity.effect.ForHaven;
import com.lormetia.spudiversity.effect.FurnaceBlessing;
import com.lormetia.spudiversity.effect.GlassType;
import com.lormetia.spudiversity.effect.IcePotato;
import com.lormetia.spudiversity.effect.InvisibleWaiting;
import com.lormetia.spudiversity.effect.Misty;
import com.lormetia.spudiversity.effect.NoMobsBooby;
import com.lormetia.spudiversity.effect.RadiantLight;
import com.lormetia.spudiversity.effect.RainBow;
import com.lormetia.spudiversity.effect.SakuraFantasy;
import com.lormetia.spudiversity.effect.UndeadTransformationEffect;
import com.lormetia.spudiversity.effect.VillageSun;
import com.lormetia.spudiversity.effect.WaveBlood;
import com.lormetia.spudiversity.effect.WeAreNull;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SpEffect {
    /**
     * Every id below ends up under this namespace, as in spudiversity:copper_potato.
     */
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "spudiversity");


    /**
     * Each field shares its type's name. Inside new CopperPotato() the name is read as the class,
     * while a bare CopperPotato elsewhere in this class means the field.
     */
    public static final RegistryObject<CopperPotato> CopperPotato = REGISTRY.register("copper_potato", () -> new CopperPotato());

    public static final RegistryObject<FurnaceBlessing> FurnaceBlessing = REGISTRY.register("furnace_blessing", () -> new FurnaceBlessing());

    public static final RegistryObject<VillageSun> VillageSun = REGISTRY.register("village_sun", () -> new VillageSun());

    /**
     * Ids must be unique within this register, and a repeated id throws as soon as this class
     * loads.
     */
    public static final RegistryObject<NoMobsBooby> NoMobsBooby = REGISTRY.register("no_mobs_booby", () -> new NoMobsBooby());

    public static final RegistryObject<ForHaven> ForHaven = REGISTRY.register("for_haven", () -> new ForHaven());

    public static final RegistryObject<RainBow> RainBow = REGISTRY.register("rain_bow", () -> new RainBow());

    public static final RegistryObject<BambooGive> BambooGive = REGISTRY.register("bamboo_give", () -> new BambooGive());

    public static final RegistryObject<IcePotato> IcePotato = REGISTRY.register("ice_potato", () -> new IcePotato());

    public static final RegistryObject<BlazeEnd> BlazeEnd = REGISTRY.register("blaze_end", () -> new BlazeEnd());

    public static final RegistryObject<SakuraFantasy> SakuraFantasy = REGISTRY.register("sakura_fantasy", () -> new SakuraFantasy());

    public static final RegistryObject<EveryThing> EveryThing = REGISTRY.register("every_thing", () -> new EveryThing());

    public static final RegistryObject<WeAreNull> WeAreNull = REGISTRY.register("we_are_null", () -> new WeAreNull());

    public static final RegistryObject<WaveBlood> WaveBlood = REGISTRY.register("wave_blood", () -> new WaveBlood());

    public static final RegistryObject<BloodKing> BloodKing = REGISTRY.register("blood_king", () -> new BloodKing());

    /**
     * This id keeps an _effect suffix that the other ids lack. Ids are the keys saved data refers
     * to, so renaming one breaks stored references to that effect.
     */
    public static final RegistryObject<UndeadTransformationEffect> UndeadTransformationEffect = REGISTRY.register("undead_transformation_effect", () -> new UndeadTransformationEffect());

    public static final RegistryObject<GlassType> GlassType = REGISTRY.register("glass_type", () -> new GlassType());

    public static final RegistryObject<RadiantLight> RadiantLight = REGISTRY.register("radiant_light", () -> new RadiantLight());

    public static final RegistryObject<InvisibleWaiting> InvisibleWaiting = REGISTRY.register("invisible_waiting", () -> new InvisibleWaiting());

    public static final RegistryObject<BurnWithDawn> BurnWithDawn = REGISTRY.register("burn_with_dawn", () -> new BurnWithDawn());

    /**
     * Calling get() on any of these holders before registration has run throws, so effect lookups
     * belong in code that runs afterward.
     */
    public static final RegistryObject<Misty> Misty = REGISTRY.register("misty", () -> new Misty());


}
