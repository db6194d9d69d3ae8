/*
 * Declares each custom mob effect of the mod in one DeferredRegister under the spudiversity
 * namespace. Each field pairs a registry id with the constructor of its effect class. NeoForge
 * calls that supplier during registration and binds the holder to the created effect, and other
 * code reaches the effect through that holder.
 */
package com.lormetia.spudiversity.registry;

import com.lormetia.spudiversity.effect.BambooGive;
import com.lormetia.spudiversity.effect.BlastExpert;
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

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpEffect {
    /**
     * Entries exist only after this register is attached to the mod event bus; until then, calling
     * get() on any holder below fails.
     */
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "spudiversity");
    /**
     * The string becomes the saved id spudiversity:copper_potato, and effects on entities in saved
     * worlds are stored under it, so renaming an id breaks existing saves while renaming the Java
     * field is harmless.
     */
    public static final DeferredHolder<MobEffect, CopperPotato> CopperPotato = REGISTRY.register("copper_potato", CopperPotato::new);
    /**
     * The second type parameter is the concrete class, so get() returns a FurnaceBlessing without
     * a cast.
     */
    public static final DeferredHolder<MobEffect, FurnaceBlessing> FurnaceBlessing = REGISTRY.register("furnace_blessing", FurnaceBlessing::new);
    public static final DeferredHolder<MobEffect, VillageSun> VillageSun = REGISTRY.register("village_sun", VillageSun::new);
    public static final DeferredHolder<MobEffect, NoMobsBooby> NoMobsBooby = REGISTRY.register("no_mobs_booby", NoMobsBooby::new);
    public static final DeferredHolder<MobEffect, ForHaven> ForHaven = REGISTRY.register("for_haven", ForHaven::new);
    public static final DeferredHolder<MobEffect, RainBow> RainBow = REGISTRY.register("rain_bow", RainBow::new);
    public static final DeferredHolder<MobEffect, BambooGive> BambooGive = REGISTRY.register("bamboo_give", BambooGive::new);
    public static final DeferredHolder<MobEffect, IcePotato> IcePotato = REGISTRY.register("ice_potato", IcePotato::new);
    public static final DeferredHolder<MobEffect, BlazeEnd> BlazeEnd = REGISTRY.register("blaze_end", BlazeEnd::new);
    public static final DeferredHolder<MobEffect, SakuraFantasy> SakuraFantasy = REGISTRY.register("sakura_fantasy", SakuraFantasy::new);
    public static final DeferredHolder<MobEffect, EveryThing> EveryThing = REGISTRY.register("every_thing", EveryThing::new);
    /**
     * Each supplier is called once, at registration time, so work in an effect's constructor runs
     * then and not when this class loads.
     */
    public static final DeferredHolder<MobEffect, WeAreNull> WeAreNull = REGISTRY.register("we_are_null", WeAreNull::new);
    public static final DeferredHolder<MobEffect, WaveBlood> WaveBlood = REGISTRY.register("wave_blood", WaveBlood::new);
    public static final DeferredHolder<MobEffect, BloodKing> BloodKing = REGISTRY.register("blood_king", BloodKing::new);
    /**
     * This id keeps the word effect, unlike its neighbours; shortening it to match them would
     * change the saved id.
     */
    public static final DeferredHolder<MobEffect, UndeadTransformationEffect> UndeadTransformationEffect = REGISTRY.register("undead_transformation_effect", UndeadTransformationEffect::new);
    public static final DeferredHolder<MobEffect, GlassType> GlassType = REGISTRY.register("glass_type", GlassType::new);
    public static final DeferredHolder<MobEffect, RadiantLight> RadiantLight = REGISTRY.register("radiant_light", RadiantLight::new);
    public static final DeferredHolder<MobEffect, InvisibleWaiting> InvisibleWaiting = REGISTRY.register("invisible_waiting", InvisibleWaiting::new);
    public static final DeferredHolder<MobEffect, BurnWithDawn> BurnWithDawn = REGISTRY.register("burn_with_dawn", BurnWithDawn::new);
    public static final DeferredHolder<MobEffect, Misty> Misty = REGISTRY.register("misty", Misty::new);
    /**
     * A new effect follows the same pattern: a unique lowercase id, since registry paths must be
     * lowercase, and a no-argument constructor reference.
     */
    public static final DeferredHolder<MobEffect, BlastExpert> BlastExpert = REGISTRY.register("blast_expert", BlastExpert::new);
}
