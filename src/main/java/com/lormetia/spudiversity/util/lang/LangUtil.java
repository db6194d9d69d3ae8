/*
 * Registers the English text for the mod's item group, item tooltips, status effect names, chat
 * messages and a few keys under other prefixes, all through the statically imported REGISTRATE.
 * init makes one addRawLang(key, value) call per entry. Most item lines get their key from
 * FastMakeItemTooltip, which turns a Registrate item entry and a line index into
 * item.spudiversity.<path>.tooltip or .tooltip_<index>. Keys for effects and messages are written
 * out as literal strings instead. Whatever code displays these lines must ask for the same key
 * strings and supply one argument for each %s.
 */
package com.lormetia.spudiversity.util.lang;

import com.lormetia.spudiversity.registry.SpAvaPotato;
import com.lormetia.spudiversity.registry.SpItem;
import com.lormetia.spudiversity.registry.SpPotato;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.world.item.Item;

import static com.lormetia.spudiversity.Spudiversity.REGISTRATE;

/**
 * The class keeps no state; its two static members are the language setup and the key builder that
 * the setup uses.
 */
public class LangUtil {
    /**
     * Only records pairs of key and English text with Registrate; nothing is displayed or looked
     * up here, and the text is written out when Registrate runs data generation. Keys are matched
     * by exact string, so the order of calls changes no lookup, and a line for one item may sit
     * anywhere in the method. Each key should be added once, since a language provider rejects a
     * key it already holds.
     */
    public static void init() {
        //分组名字
        REGISTRATE.addRawLang("item_group.spudiversity.spudiversity", "Potato Feast");
        
        // 无尽土豆 Tooltip
        REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.tag", "[Perpetual Potato]");
        // The square brackets are part of the shown text. The obtain heading here and the charm
        // one below read the same, yet they are separate keys and can be changed apart.
        REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.effects", "[Effects]");
        REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.obtain", "[Acquisition]");
        // Each hint takes one %s argument; the value comes from the code that builds the tooltip,
        // not from this text.
        REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.shift_hint", "Press %s to view effects and acquisition");
        REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.shift_hint_values", "Press %s to view exact values");
        // One %s argument, the name of the active perpetual potato. The off_active key takes the
        // same for the independent slot.
        REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.active", "Active perpetual potato: %s");
        // none and off_none carry no placeholder and are the lines for when there is no name to
        // pass into active or off_active.
        REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.none", "No perpetual potato is currently active");
        REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.off_active", "Independent slot active: %s");
        REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.off_none", "Independent slot inactive");

        // Charm Tooltip
        REGISTRATE.addRawLang("tooltip.spudiversity.charm.effects", "[Charm Effects]");
        REGISTRATE.addRawLang("tooltip.spudiversity.charm.obtain", "[Acquisition]");
        // zzz_killed takes one %s, and zzz_none is its counterpart without an argument. The four
        // boss name keys after it take none and are plain translatable names.
        REGISTRATE.addRawLang("tooltip.spudiversity.charm.zzz_killed", "Bosses slain: %s");
        REGISTRATE.addRawLang("tooltip.spudiversity.charm.zzz_none", "No bosses slain yet");
        REGISTRATE.addRawLang("tooltip.spudiversity.boss.wither", "Wither");
        REGISTRATE.addRawLang("tooltip.spudiversity.boss.elder_guardian", "Elder Guardian");
        REGISTRATE.addRawLang("tooltip.spudiversity.boss.ender_dragon", "Ender Dragon");
        REGISTRATE.addRawLang("tooltip.spudiversity.boss.warden", "Warden");
        // Two arguments. In %s%% the placeholder takes the number and %% prints one literal
        // percent sign, so the arguments 40 and 1.4 render as Current memory usage: 40%, damage
        // x1.4.
        REGISTRATE.addRawLang("tooltip.spudiversity.charm.memory_now", "Current memory usage: %s%%, damage x%s");
        // Four arguments, in order: effect count, attack percent, toughness and health percent. At
        // the per-effect rates stated in the jijin_potato lines (2%, 1 and 10%), three effects
        // would be passed as 3, 6, 3 and 30 and read Beneficial effects: 3 -> +6% attack, +3 armor
        // toughness, +30% max health. The caller computes these numbers; the text only places
        // them.
        REGISTRATE.addRawLang("tooltip.spudiversity.charm.jijin_now", "Beneficial effects: %s -> +%s%% attack, +%s armor toughness, +%s%% max health");
        // Three arguments: luck, damage reduction and attack bonus. The minus and plus signs are
        // fixed text, so a caller that passed -2 for the reduction would show --2.
        REGISTRATE.addRawLang("tooltip.spudiversity.charm.skyfox_now", "Current luck: %s -> -%s damage taken, +%s attack damage");

        // Item keys from here on are literal strings of the form item.spudiversity.<name>.tooltip
        // and .tooltip_<n>, the same shape FastMakeItemTooltip builds from an entry id, so either
        // way of writing them reaches the same entries. The \" escapes put quotation marks into
        // the shown line.
        REGISTRATE.addRawLang("item.spudiversity.coal_potatoes.tooltip", "\"Seems to be the staple food of Wither Skeletons\"");
        REGISTRATE.addRawLang("item.spudiversity.coal_potatoes.tooltip_1", "Grants \"Furnace Blessing\" effect after consumption");
        REGISTRATE.addRawLang("item.spudiversity.coal_potatoes.tooltip_2", "Automatically smelts ores while mining during the effect");

        REGISTRATE.addRawLang("item.spudiversity.copper_potato.tooltip", "\"The taste... acceptable?\"");
        REGISTRATE.addRawLang("item.spudiversity.copper_potato.tooltip_1", "Grants \"Lightning Rod Constitution\" effect after consumption");
        // The 80% figure is display text only; the effect's real reduction is set where the effect
        // is applied, so a change to one has to be made to the other as well.
        REGISTRATE.addRawLang("item.spudiversity.copper_potato.tooltip_2", "Attracts lightning but reduces lightning damage by 80% during the effect");

        REGISTRATE.addRawLang("item.spudiversity.carrots_potato.tooltip", "\"Tastes like potato stew with carrots, but isn't this roasted?\"");
        REGISTRATE.addRawLang("item.spudiversity.carrots_potato.tooltip_1", "Grants \"Night Vision\" effect after consumption");
        REGISTRATE.addRawLang("item.spudiversity.carrots_potato.tooltip_2", "Grants \"Jump Boost\" effect after consumption");

        REGISTRATE.addRawLang("item.spudiversity.laps_potato.tooltip", "\"Rare treasure indeed\"");
        REGISTRATE.addRawLang("item.spudiversity.laps_potato.tooltip_1", "Grants \"Water Breathing\" effect after consumption");
        REGISTRATE.addRawLang("item.spudiversity.laps_potato.tooltip_2", "Cannot be used as an enchanting medium");

        REGISTRATE.addRawLang("item.spudiversity.iron_potato.tooltip", "\"Let the storm rage on!\"");
        // Roman numerals name the effect level; Minecraft stores the amplifier as one less, so
        // Resistance II is amplifier 1. Resistance cuts damage taken by 20% per level, so level II
        // removes 40%.
        REGISTRATE.addRawLang("item.spudiversity.iron_potato.tooltip_1", "Grants \"Resistance II\" effect after consumption");
        // Durations here are text. At 20 ticks per second, the 20 seconds shown is 400 ticks, the
        // redstone potato's 1 minute is 1200 ticks and the diamond potato's 30 seconds is 600.
        REGISTRATE.addRawLang("item.spudiversity.iron_potato.tooltip_2", "Lasts 20 seconds");

        REGISTRATE.addRawLang("item.spudiversity.redstone_potato.tooltip", "\"Legend says the first one came from a witch who didn't want to drop redstone\"");
        REGISTRATE.addRawLang("item.spudiversity.redstone_potato.tooltip_1", "Grants \"Speed II\" effect after consumption");
        REGISTRATE.addRawLang("item.spudiversity.redstone_potato.tooltip_2", "Lasts 1 minute");

        REGISTRATE.addRawLang("item.spudiversity.gold_potato.tooltip", "\"Hmm, rare treasure indeed\"");
        REGISTRATE.addRawLang("item.spudiversity.gold_potato.tooltip_1", "Grants \"Regeneration\" effect after consumption");
        REGISTRATE.addRawLang("item.spudiversity.gold_potato.tooltip_2", "Grants \"Resistance\" effect after consumption");

        REGISTRATE.addRawLang("item.spudiversity.diamond_potato.tooltip", "\"Even more expensive than the Nether Star: a potato made from it\"");
        // Resistance III is amplifier 2 and, at 20% per level, cuts damage taken by 60%.
        REGISTRATE.addRawLang("item.spudiversity.diamond_potato.tooltip_1", "Grants \"Resistance III\" effect after consumption");
        REGISTRATE.addRawLang("item.spudiversity.diamond_potato.tooltip_2", "Lasts 30 seconds");

        REGISTRATE.addRawLang("item.spudiversity.obsidian_potato.tooltip", "\"Is this even edible?\"");
        REGISTRATE.addRawLang("item.spudiversity.obsidian_potato.tooltip_1", "Grants \"Resistance II\" effect after consumption");
        REGISTRATE.addRawLang("item.spudiversity.obsidian_potato.tooltip_2", "Grants \"Fire Resistance\" effect after consumption");

        REGISTRATE.addRawLang("item.spudiversity.emerald_potato.tooltip", "\"Embrace rebirth, you invisible hand!\"");
        REGISTRATE.addRawLang("item.spudiversity.emerald_potato.tooltip_1", "Grants \"Village Sun\" effect after consumption");
        REGISTRATE.addRawLang("item.spudiversity.emerald_potato.tooltip_2", "Reduces villager trade prices by 80% during the effect");

        REGISTRATE.addRawLang("item.spudiversity.enchanted_potato.tooltip", "\"This is expensive\"");
        // This item has only index 0 and tooltip_1; its effects are given by reference to the
        // Enchanted Golden Apple instead of being listed.
        REGISTRATE.addRawLang("item.spudiversity.enchanted_potato.tooltip_1", "Grants the same effects as an Enchanted Golden Apple after consumption");

        REGISTRATE.addRawLang("item.spudiversity.netherite_potato.tooltip", "\"Luxurious enjoyment\"");
        // Resistance IV, amplifier 3, cuts damage taken by 80% at 20% per level, so a 10-damage
        // hit would land as 2.
        REGISTRATE.addRawLang("item.spudiversity.netherite_potato.tooltip_1", "Grants \"Resistance IV\" effect after consumption");
        REGISTRATE.addRawLang("item.spudiversity.netherite_potato.tooltip_2", "Lasts 1 minute");

        REGISTRATE.addRawLang("item.spudiversity.nether_star_potato.tooltip", "\"The pinnacle of potatoes!\"");
        // The beacon level and the 3 minutes (3600 ticks) are text; which effects the item really
        // grants is decided by the code that runs when it is eaten.
        REGISTRATE.addRawLang("item.spudiversity.nether_star_potato.tooltip_1", "Grants all effects of a level 2 beacon after consumption");
        REGISTRATE.addRawLang("item.spudiversity.nether_star_potato.tooltip_2", "Lasts 3 minutes");

        REGISTRATE.addRawLang("item.spudiversity.apple_potato.tooltip", "\"Potato or apple? Doesn't matter\"");
        REGISTRATE.addRawLang("item.spudiversity.apple_potato.tooltip_1", "Obtained by harvesting potato crops with a chance");

        REGISTRATE.addRawLang("item.spudiversity.eyes_potato.tooltip", "\"You'd better be a potato\"");
        REGISTRATE.addRawLang("item.spudiversity.eyes_potato.tooltip_1", "Clears all potion effects upon consumption");
        REGISTRATE.addRawLang("item.spudiversity.eyes_potato.tooltip_2", "Then grants long-duration \"Night Vision\"");
        REGISTRATE.addRawLang("item.spudiversity.eyes_potato.tooltip_3", "Dropped by villagers/players upon death with a chance");

        REGISTRATE.addRawLang("item.spudiversity.ender_potato.tooltip", "\"Edible Eye of Ender\"");
        REGISTRATE.addRawLang("item.spudiversity.ender_potato.tooltip_1", "Same effect as Chorus Fruit upon consumption");

        REGISTRATE.addRawLang("item.spudiversity.tirithippus_potato.tooltip", "\"See you tomorrow!\"");
        // tooltip_0 is a literal key here and a different entry from the .tooltip line above it.
        // FastMakeItemTooltip maps index 0 to the suffix-less .tooltip, so it never yields _0;
        // this line is reached only by its literal string.
        REGISTRATE.addRawLang("item.spudiversity.tirithippus_potato.tooltip_0", "Hold Shift + Right-click on a block to record the coordinate above it");
        REGISTRATE.addRawLang("item.spudiversity.tirithippus_potato.tooltip_1", "Consume to teleport above that block");
        // Three arguments, the recorded X, Y and Z in that order, each placed right after its
        // letter and a dash; tooltip_3 is the no-argument line for when nothing has been recorded.
        REGISTRATE.addRawLang("item.spudiversity.tirithippus_potato.tooltip_2", "Recorded coordinate: X-%s Y-%s Z-%s");
        REGISTRATE.addRawLang("item.spudiversity.tirithippus_potato.tooltip_3", "No coordinate recorded");

        REGISTRATE.addRawLang("item.spudiversity.feibu_potato.tooltip", "\"Feibi? Feibijubi\"");
        REGISTRATE.addRawLang("item.spudiversity.feibu_potato.tooltip_1", "\"Temporal Barrier\"");
        // Resistance II for 5 seconds is amplifier 1 for 100 ticks, and Regeneration II for 2
        // seconds is amplifier 1 for 40 ticks.
        REGISTRATE.addRawLang("item.spudiversity.feibu_potato.tooltip_2", "Grants Resistance II (5s) + Regeneration II (2s) upon consumption");
        REGISTRATE.addRawLang("item.spudiversity.feibu_potato.tooltip_3", "And instantly inflicts \"Time Stop\" on all creatures within 5 blocks (except players):");
        // Slowness V and Weakness V are amplifier 4; the 5-block radius in tooltip_3 is text only.
        REGISTRATE.addRawLang("item.spudiversity.feibu_potato.tooltip_4", "Grants Slowness V + Weakness V");

        REGISTRATE.addRawLang("item.spudiversity.super_potato.tooltip", "Warning! Warning! Fission index of this item exceeds limit");
        REGISTRATE.addRawLang("item.spudiversity.super_potato.tooltip_1", "After consuming this legendary potato, you will gain a transcendent body:");
        // Absorption V is amplifier 4; Absorption gives 4 extra health per level, so V shows as 20
        // extra health, ten golden hearts.
        REGISTRATE.addRawLang("item.spudiversity.super_potato.tooltip_2", "Grants Absorption V");
        REGISTRATE.addRawLang("item.spudiversity.super_potato.tooltip_3", "Repairs equipment durability every second");
        REGISTRATE.addRawLang("item.spudiversity.super_potato.tooltip_4", "Automatically counterattacks nearby enemies");
        REGISTRATE.addRawLang("item.spudiversity.super_potato.tooltip_5", "Enjoy!");

        REGISTRATE.addRawLang("item.spudiversity.cake_potato.tooltip", "\"Happy Birthday!\"");
        REGISTRATE.addRawLang("item.spudiversity.cake_potato.tooltip_1", "Just a very tasty potato");

        REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip", "\"Accelerate, until all potatoes bloom and bear fruit!\"");
        REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_1", "\"Potato\" \"Potato Flower\" \"Potato\" \"Sprout\" \"Potato\" \"Blood Dance\"");
        REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_2", "\"Potato\" \"Ubisoft Gate\" \"Potato\" \"Server\" \"Potato\"");
        REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_3", "\"Deep-fry\" \"Stew\" \"Potato\" \"Roast\"");
        REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_4", "14 riddles have arrived");
        REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_5", "\"Made in Potato!\"");
        REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_6", "While worn, quickly restores durability of the held item");
        REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_7", "Also, you accelerate");
        // The counts in tooltip_8 and tooltip_9 are display text only; editing them does not
        // change what the crafting table accepts.
        REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_8", "Crafted at a crafting table: 4x Nether Star, 3x Clock");
        REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_9", "1x Enchanted Potato, 1x Nether Star Potato");
        // tooltip_10 names three other potatoes by their shown names; if those names change in
        // their own keys, this sentence keeps the old wording.
        REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_10", "Special evolution: wear Cake King and Dual Flavor potatoes, hold a Tidal Potato in your off-hand, then eat to obtain \"Made in Potato: Made in Heaven\"");
        // tooltip_alt ends in a word rather than a number, so FastMakeItemTooltip cannot build it;
        // it is read by this literal string and takes one %s for the key to press.
        REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_alt", "Press %s to show item description");
        
        // Keys from here are built by FastMakeItemTooltip from each entry's id path, so renaming
        // an item's registry id moves its keys with it, and readers that build keys the same way
        // keep matching. Index 0 is the .tooltip line, index n the .tooltip_n line.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CakeKingPotato,0), "\"I am the sweets! Mortals, offer your praises to the potato!\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CakeKingPotato,1), "- \"Potato Sovereignty!\": Permanently gain all beacon effects (max level beacon)");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CakeKingPotato,2), "- \"Satiety is Bliss\": Automatically replenishes hunger when depleted");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CakeKingPotato,3), "- \"Happiness Takes Flight\": Grants flight ability");
        // Index 4 gives the figures behind indices 1 to 3: hunger refills to 20, the vanilla
        // maximum food level, and Speed II to Strength II are each amplifier 1.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CakeKingPotato,4), "A full beacon provides: Speed II, Haste II, Resistance II, Jump Boost II, Regeneration II, Strength II; refills hunger to 20 and restores 5 saturation when depleted");
        
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.OceanPotato,0), "\"Well, sea salt flavor, but inedible\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.OceanPotato,1), "While holding this potato, your mining speed is doubled");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.OceanPotato,2), "Right-click while holding (main or off-hand) to release a spherical sonic wave");
        // 3 seconds of Slowness III is 60 ticks at amplifier 2, and 10 seconds of Glowing is 200
        // ticks.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.OceanPotato,3), "The sonic wave deals no damage but applies Slowness III (3s) + Glowing (10s) to mobs");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.OceanPotato,4), "If you have a pickaxe in the off-hand and are underwater, the sonic wave can break blocks");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GreenPotato,0), "\"Steve? No, call me Shakyamuni Potato\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GreenPotato,1), "Upon consumption, enter a meditative sitting state");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GreenPotato,2), "During this state, slowly restore hunger to nearby allies centered on yourself");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato,0), "W B X!");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato,1), "While worn, gain the following effects:");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato,2), "\"Strength II\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato,3), "\"Haste II\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato,4), "\"Speed I\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato,5), "\"Regeneration I\"");
        // By the text's rule an air blade deals a quarter of the hit, so an 8-damage attack would
        // send a blade of 2.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato,6), "Attacks unleash an air blade with 25% damage");

        // Indices for this entry run from 1 to 3; index 0 is not added in this method. Index 3
        // takes one %s for the key to press.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MadeInPotatoMadeInHaven,1), "Now, Acceleration becomes even faster due to its birth");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MadeInPotatoMadeInHaven,2), "At this moment, even time can be accelerated");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MadeInPotatoMadeInHaven,3), "Press %s to start time acceleration");
        // The raw and cooked entries each get only index 0, the quoted line.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.InfinitePotato,0), "\"Infinite eating, but raw\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.InfinitePotatoCooked,0), "\"Infinite eating, but cooked\"");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.LootKingPotato, 0), "\"The potato is treasure itself!\"");
        // x1.1 is the text's multiplier: a hit of 10 would read as 11.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.LootKingPotato, 1), "Wearing this potato grants \"Super Strength\": attack damage x1.1");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.PotatoSalaed,0), "\"Very healthy\"");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.UndyingPotato,0), "\"Legend says this potato was grown by the wandering trader who volunteered labor for the evoker\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.UndyingPotato,1), "Same effect as Totem of Undying");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.UndyingPotato,2), "Obtained from wandering trader trades");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.HONEY_POTATO, 0), "\"Sweet\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.SonicPotato, 0), "\"This potato feels... alive\"");
        // One %s argument, the key to press, as with the other Press %s lines.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.SonicPotato, 1), "While worn, press %s to unleash sonic attacks");

        // Only indices 0 and 1 are added here; index 2 for this entry is added further down, and
        // its place in the method makes no difference to the key.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BambooPotato, 0), "\"Legend says this masterpiece comes from a hermit among the bamboo grove (or a particularly smart panda?), steaming the potato inside a fresh bamboo tube, allowing it to fully absorb the bamboo's freshness and resilience.\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BambooPotato, 1), "Upon consumption, gain the \"Bamboo Blessing\" status");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CookCookedPotato, 0), "\"Surely inedible, so here, have it~\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CookCookedPotato, 1), "Can be fed to entities to deal magic damage (ignores invincibility frames)");

        // Ten lines, indices 0 to 9; the first four are in double quotation marks and the rest are
        // not, but all are keyed the same way.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 0), "\"A potato of strange color. The skin is a silent purple, but a warm yellow peeks from the eyes.\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 1), "\"It has no taste, no aroma, yet holding it brings an odd calm, as if holding a heart that no longer beats.\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 2), "\"You are certain it comes from a very important person. Their figure is blurry in your memory, like a never-ending snowstorm. The only thing clear is the words you never said when they left.\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 3), "\"... Eat it. Perhaps you'll find answers, or oblivion.\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 4), "'Eat it, it's useless, but... it fills the belly.'");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 5), "A voice echoes in your mind, gender indistinct, carrying a smile and a trace... of barely perceptible weariness.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 6), "The voice causes a sharp sting, like an ice pick into your temple, but then comes a huge, suffocating emptiness.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 7), "Who are you? Who was I?");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 8), "What happened between us");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 9), "That such a silent potato is needed as the last anchor against the inevitable, complete oblivion?");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.IcePotato, 0), "\"It really looks like ice. And tastes like it too.\"");
        // The effect named here is registered under effect.spudiversity.ice_potato further down;
        // the two texts must be kept in step by hand.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.IcePotato, 1), "Eating this potato grants the \"Extreme Cold Power\" effect");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.IcePotato, 2), "Obtained by right-clicking a snow golem with a baked potato");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BlazePotato, 0), "\"A potato no longer content to be buried in the soil. It craved heat, transformation, and finally threw itself into the most turbulent lava of the earth's veins.\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BlazePotato, 1), "\"The blazing fire reshaped its form, and boiling energy filled its core.\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BlazePotato, 2), "\"It was reborn from the fire.\"");
        // Ember End matches the name given to effect.spudiversity.blaze_end below; only the text
        // ties them.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BlazePotato, 3), "Upon consumption, gain \"Ember End\"");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.SakuraPotato, 0), "\"A potato born from pollination by the strange pollen of the Flower Forest. It has an unusual soft pinkish-white skin, and even a few never-wilting cherry blossom petals on its surface.\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.SakuraPotato, 1), "\"It emits a sweet floral scent, as if the essence of spring itself has been condensed into this small tuber.\"");
        // Sakura Rhapsody matches effect.spudiversity.sakura_fantasy below; only the text ties
        // them.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.SakuraPotato, 2), "Upon consumption, gain \"Sakura Rhapsody\"");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EveryThingPotato, 0), "\"A tuber not planted, but condensed from the 'possibility' at the dawn of the world. Its skin is a flowing starry sky, its sprouts are shimmering laws.\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EveryThingPotato, 1), "Upon consumption, gain \"Transcend Narrative\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EveryThingPotato, 2), "\"Appendix: This item cannot be obtained normally.\"");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 0), "\"A dark, cold-to-the-touch potato, its body covered with vein-like tentacles.\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 1), "\"It exudes an ominous aura, and when held, you seem to hear countless whispers.\"");
        // Void of the End matches effect.spudiversity.we_are_null. Index 2 sits between the
        // descriptive lines and the quoted whispers at indices 3 to 7.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 2), "Upon consumption, gain \"Void of the End\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 3), "\"... Come, listen to me...\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 4), "\"... You're lonely too, aren't you?\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 5), "\"... There are people you can't forgive, right?\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 6), "\"... Do you also long to make the world feel your pain?\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 7), "\"... Eat me. We... become one...\"");
        // SpItem entries go through the same helper; any Registrate item entry is accepted,
        // whichever class holds it, and the key depends only on its id path.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.Cyclone, 0), "\"Cyclone!\"");
        // 30% is about three drops in ten such kills; 200 meters is Y level 200, since a block is
        // one meter.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.Cyclone, 1), "30% chance to drop when a wither kills any creature at 200 meters height");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.Joker, 0), "\"Joker!\"");
        // 100 HP is 100 health points, which is 50 hearts.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.Joker, 1), "Chance to drop when killing a creature with over 100 HP using an air kill");
        // This entry has only index 0, and that line states how the item is obtained rather than a
        // quote.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.WaveCore, 0), "Dropped by killing an Elder Guardian");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.WaveCrystal, 0), "");

        // Effect names use the effect.<namespace>.<path> key that Minecraft derives for a
        // registered mob effect, so each suffix must equal the effect's registry path.
        // copper_potato here is an effect key, separate from the item keys that share the name.
        REGISTRATE.addRawLang("effect.spudiversity.copper_potato", "Lightning Rod");
        REGISTRATE.addRawLang("effect.spudiversity.furnace_blessing", "Furnace Blessing");
        REGISTRATE.addRawLang("effect.spudiversity.village_sun", "Village Sun");
        REGISTRATE.addRawLang("effect.spudiversity.no_mobs_booby", "Invincible Body");
        REGISTRATE.addRawLang("effect.spudiversity.for_haven", "Made in Heaven · Heaven Ascension");
        REGISTRATE.addRawLang("effect.spudiversity.rain_bow", "Zen Mind");
        REGISTRATE.addRawLang("effect.spudiversity.bamboo_give", "Bamboo Blessing");
        REGISTRATE.addRawLang("effect.spudiversity.ice_potato", "Extreme Cold Power");
        REGISTRATE.addRawLang("effect.spudiversity.blaze_end", "Ember End");
        REGISTRATE.addRawLang("effect.spudiversity.sakura_fantasy", "Sakura Rhapsody");
        REGISTRATE.addRawLang("effect.spudiversity.every_thing", "Transcend Narrative");
        REGISTRATE.addRawLang("effect.spudiversity.we_are_null", "Void of the End");
        REGISTRATE.addRawLang("effect.spudiversity.wave_blood", "Bleeding");
        REGISTRATE.addRawLang("effect.spudiversity.blood_king", "Bloodthirst");
        // The stack. prefix is not one Minecraft derives for any registry; this key is reached
        // only by code that asks for the exact string.
        REGISTRATE.addRawLang("stack.spudiversity.blood_king_cd", "\"Bloodthirst Battle Intent\"");

        // These two keys carry the curios prefix rather than spudiversity; the trailing potato
        // must equal the identifier the reading code appends, or the English text is not found.
        REGISTRATE.addRawLang("curios.identifier.potato", "Potato Charm");
        REGISTRATE.addRawLang("curios.modifiers.potato", "When worn as a Potato Charm");

        // LootKingPotato index 2 is added here, apart from indices 0 and 1; its place in the
        // method does not affect the key.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.LootKingPotato,2), "Also, creatures you kill drop double loot");

        // 无名土豆暗 / 恒星土豆
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NoNamePotatoDark,0), "At the moment the Wither is defeated, the Nameless Potato in your off-hand loses all its luster.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NoNamePotatoDark,1), "It becomes gray, cold, like an ordinary stone.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NoNamePotatoDark,2), "It exhausted its power to exchange for fragments of memory — a figure leaving in the snow, an unsaid goodbye.");
        // The 0-0-0 here and the (0, 0, 0) in StarPotato index 9 are two spellings of one point;
        // both are plain text, and neither is read as coordinates.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NoNamePotatoDark,3), "The thought of End coordinates 0-0-0 surfaces in your mind.");
        // StarPotato runs from index 0 to 9; index 7 is the only one with an argument.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato,0), "You journeyed to the world's end, to the center of the coordinates.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato,1), "You consumed that dull potato, unlocking the final riddle of potato and memory.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato,2), "Upon understanding all truths, tears flowed involuntarily.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato,3), "The tear-soaked potato remnants transform into a tiny star radiating eternal light.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato,4), "This star is named \"Tamina\".");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato,5), "Holding it, you will never be lost to oblivion.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato,6), "She is the companion who sacrificed everything for you; this is proof of her existence.");
        // The single %s comes mid-sentence, between two commas, so the argument is shown as its
        // own phrase.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato,7), "Consume it, %s, and you shall receive her blessing: no longer hungry, and stronger.");
        // A full food level is 20 in Minecraft.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato,8), "1. Tamina's blessing: never go hungry; your food level always stays full");
        // The 5-block distance is text; how distance to the point is measured is decided by the
        // code that checks it.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato,9), "Obtained by consuming the Noname Potato Dark within 5 blocks of (0, 0, 0) in the End");

        // anno_potato
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AnnoPotato,0), "\"Hehehe, hahaha\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AnnoPotato,1), "Seems to be a potato imported from the origin and then re-exported");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AnnoPotato,2), "Quite high in sugar, eat less if trying to lose weight");
        // Regeneration III is amplifier 2.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AnnoPotato,3), "Grants Regeneration III upon consumption");

        //ender_dragon_potato
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato,0), "Right-click while holding to consume hunger and fire a dragon breath projectile");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato,1), "[Ingredients]");
        // The three shares add up to 100%; each % is followed by a space and no argument is read,
        // so they print as they are.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato,2), "· 59% End Stone dust");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato,3), "· 40% Chorus fruit chewed by the dragon");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato,4), "· 1% Ender Dragon saliva (because it's too delicious)");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato,5), "[Warm Tips]");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato,6), "■ It's normal if ordinary potatoes cast jealous glances");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato,7), "■ Final interpretation rights belong to the Ender Dragon (it says next time it'll add more dragon breath)");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato,8), "Dragon-slaying commemorative item");
        // Free the End is the title of a vanilla advancement; the string is text and is not
        // matched against the advancement.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato,9), "Obtained after earning the achievement \"Free the End\"");
        
        //undead_transformation_effect
        REGISTRATE.addRawLang("effect.spudiversity.undead_transformation_effect", "Outcast");

        //bamboo_potato
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BambooPotato, 2), "Obtained by right-clicking a panda eating bamboo with an Apple Potato");

        //flower_forest_sakura_potato
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.SakuraPotato, 3), "In the Flower Forest biome, using bone meal on a potato sprout has a very small chance to yield 1-2");

        // rabbit / tank
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.rabbit, 0), "\"rabbit\"");
        // The lowercase field names rabbit and tank are used as they stand; indices 0 and 1 of
        // each are interleaved, which has no effect on the keys.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.tank, 0), "\"tank\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.rabbit, 1), "Obtained when a rabbit is killed by explosion damage");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.tank, 1), "Obtained when a turtle is killed by explosion damage");

        //bear_rabbit_tank_potato
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.bear_rabbit_tank, 0), "\"Bubbly Fullness\"");
        // bear_rabbit_tank has only indices 0 and 1.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.bear_rabbit_tank, 1), "You can feel it's carbonated");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 0), "\"A hero can't flee from battle\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 1), "Effects provided:");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 2), "1. Extreme Speed I");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 3), "2. Extreme Jump I");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 4), "3. Regeneration I");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 5), "4. Resistance II");
        // 30% is about three triggers in ten melee hits; the note in parentheses says the
        // explosion's own damage does not count as a melee hit for another roll.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 6), "5. Melee attacks have a 30% chance to trigger an explosion damage on nearby enemies (explosion damage cannot trigger itself)");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 0), "\"Good morning! Potato!\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 1), "Said to be extremely powerful");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 2), "While worn, grants Resistance I, Night Vision, and Strength I");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 3), "After killing a Wither, additionally gain Regeneration I and Health Boost I");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 4), "After killing an Elder Guardian, additionally gain Water Breathing and Jump Boost");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 5), "After killing the Ender Dragon, additionally gain Speed, Absorption, and Slow Falling");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 6), "After killing a Warden, increase the level of Resistance and Strength granted by the Zzz Potato by 1");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 7), "Additionally, after killing a Warden, attacks inflict Blindness and Slowness.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 8), "Obtained by right-clicking a bed while holding a Nether Star Potato");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 0), "\"Here we go!!!!\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 1), "Effects provided:");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 2), "1. Resistance II");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 3), "2. Absorption I");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 4), "3. Saturation I");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 5), "4. Strength I");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 6), "5. Speed I");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 7), "6. Night Vision");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 8), "7. While worn, nearby dogs gain Strength effect");
        // Index 9 ends the numbered list at 8; index 10, with no number, is a separate status
        // line.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 9), "8. Immunity to Darkness");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 10), "Currently unobtainable");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.LootPotato, 0), "\"Gorgeous! This diamond luster is the potato's nobility!\"");
        // Two kills per kill: ten kills would be counted as twenty.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.LootPotato, 1), "While wearing this potato, kills count as two kills");

        // ========== Glass Type/放光土豆 ==========
        REGISTRATE.addRawLang("effect.spudiversity.glass_type", "Glass Walking");
        REGISTRATE.addRawLang("effect.spudiversity.radiant_light", "Fluorescence");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlassPotato, 0), "\"Hard to chew, like glass\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlassPotato, 1), "Upon consumption, gain \"Glass Walking\" effect");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlassPotato, 2), "Allows movement inside glass during the effect; your projectiles can pass through glass");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlassPotato, 3), "Be careful, you become as fragile as glass");
        
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlowStonePotato, 0), "\"Feels like my teeth are glowing\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlowStonePotato, 1), "Upon consumption, gain \"Fluorescence\" effect");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlowStonePotato, 2), "Your entire body glows");
        // ========== Tarin Potato ==========
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TarianPotato, 0), "\"Listen to the End shatter, the sound of spawn point devastation\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TarianPotato, 1), "Upon consumption, triggers:");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TarianPotato, 2), "\"Self-centered Instant Meteor Shower\"");

        // ==========  Potato36 ==========
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.Potato36, 0), "\"Potato Security Guard at your service\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.Potato36, 1), "While worn, gain the following effects:");
        // Text only. The worked rule reads as 1% more damage per 1% memory used, so at 40% memory
        // damage would show as x1.4. The actual multiplier comes from code that fills the %s of
        // the memory_now key.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.Potato36, 2), "1. Damage increased by 1% for every 1% memory usage");
        // 25% is on average one attack in four.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.Potato36, 3), "2. 25% chance to trigger \"Damage Boost Cleanup\" on attack");
        // By the text, a 20-damage hit that is neither magic nor fire adds 1 magic damage, 5% of
        // 20.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.Potato36, 4), "3. Non-magic, non-fire attacks deal an additional 5% magic damage");
        
        // ==========  Firework Potato ==========
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.FireworkPotato, 0), "\"The trail of fireworks is also the potato's elegance\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.FireworkPotato, 1), "While worn, gain the following effects:");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.FireworkPotato, 2), "Firing a bow after drawing adds two firework rockets");

        // ========== Alchemist Potato ==========
        REGISTRATE.addRawLang("item.spudiversity.alchemist_potato.tooltip_alt", "Press %s to view stored potion effects");
        // The § codes are Minecraft formatting codes kept inside the text: §7 is gray, §a green
        // and §c red.
        REGISTRATE.addRawLang("tooltip.alchemist_potato.stored", "§7Injected potions:");
        REGISTRATE.addRawLang("tooltip.alchemist_potato.empty", "None");
        REGISTRATE.addRawLang("message.alchemist_potato.inject_success", "§aPotion successfully injected into potato!");
        REGISTRATE.addRawLang("message.alchemist_potato.full", "§cPotato is full! Cannot inject more potions.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AlchemistPotato, 0), "\"Brewing, Forging, Potato Alchemy!\"");
        // The 10 charges here and the 10 slots in index 2 are text only; no code here reads them
        // as a limit.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AlchemistPotato, 1), "Hold in off-hand, hold a splash potion in main hand and right-click to inject up to 10 charges");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AlchemistPotato, 2), "When worn as accessory, each attack selects one of the 10 injection slots and applies it to the target");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.DiamondCrystalPotato, 0), "\"Noble crystal, the VIP among potatoes!\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.DiamondCrystalPotato, 1), "Upon consumption, gain:");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.DiamondCrystalPotato, 2), "1. Resistance IV");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.DiamondCrystalPotato, 3), "2. Strength II");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.DiamondCrystalPotato, 4), "3. Regeneration III");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.DiamondCrystalPotato, 5), "Obtained by right-clicking a budding amethyst while holding a Diamond Potato");

        // ==========  storyline_potato ==========
        // invisible_waiting_effect
        REGISTRATE.addRawLang("effect.spudiversity.invisible_waiting", "Invisible Vigil");
        // Edelweiss Potato
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 0), "\"I hope I can make you proud, I hope I didn't let you down\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 1), "\"... Don't ... be sad ...\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 2), "Seems to be a special potato formed by fusing a message left by some girl before activating something with a potato");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 3), "While worn, gain the following effects:");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 4), "1. You can fly creatively");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 5), "2. Continuously gain the \"Invisible Vigil\" effect");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 6), "3. Can equip an additional \"Potato Charm\"");
        // 120 seconds is 2400 ticks; full heal means back to maximum health.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 7), "4. Prevents death once (full heal, 120s cooldown)");

        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EmberPotato, 0), "\"Burn until dawn\"");
        // The effect named in tooltip_1 is registered on the next line as
        // effect.spudiversity.burn_with_dawn.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EmberPotato, 1), "Upon consumption, gain the effect \"Burn with Dawn\"");
        REGISTRATE.addRawLang("effect.spudiversity.burn_with_dawn", "Burn with Dawn");

        // Tiny_Water_Potato
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TinyWaterPotato, 0), "\"Help! This fish is drowning in air!\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TinyWaterPotato, 1), "1. Can fly creatively while in water/rain");
        // Night Vision II, Water Breathing II and Dolphin's Grace II are each amplifier 1.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TinyWaterPotato, 2), "2. Gain Night Vision II + Water Breathing II + Dolphin's Grace II while in water");
        // 1 heart is 2 health points, so the rate shown is 2 health every 20 ticks; +5 attack
        // damage is two and a half hearts per hit.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TinyWaterPotato, 3), "3. While in water/rain, regenerate 1 heart per second and gain +5 attack damage");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TinyWaterPotato, 4), "4. Continuously take damage while in desert/badlands/Nether biomes or dimensions");

        // ==========  semi_god_potato ==========
        // universe_potato
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 0), "\"Seeing this potato, you have felt a part of the power that governs the universe\"");
        // SpAvaPotato entries use the same helper, so their keys also read
        // item.spudiversity.<path>..., with nothing in the key naming the class that holds the
        // entry.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 1), "Permanently effective upon consumption:");
        // Indices 2 to 5 each take one %s argument, a word filled in by the code that shows
        // them.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 2), "1. Boundless power will %s your attack damage greatly increased");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 3), "2. Your standing is elevated; all creatures of lower standing than you will have their damage dealt to you %s");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 4), "3. You gain a trace of that sword's power; your melee damage will synchronize with the Apocrypha's %s");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 5), "4. Boundless vitality has completely %s your ascended body; your life force is greatly increased");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 6), "Your greed... is endless");
        // Indices 7 to 10 state the figures behind indices 2 to 5. "6x base (+500%)" means a
        // base of 10 becomes 60. These are display text only.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 7), "1. Attack damage increased to 6x base (+500%)");
        // By the text, 20 damage taken becomes 10.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 8), "2. All damage taken reduced by 50%");
        // One extra hit of equal damage: a 15-damage swing deals 15 twice, about 30 in total.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 9), "3. Melee hits deal one extra hit of equal true damage (roughly double damage) and reset the target's invulnerability frames");
        // At the vanilla base of 20 health, 6x is 120, or 60 hearts.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 10), "4. Max health increased to 6x base (+500%)");
        // These four keys take no argument. Being separate translatable keys, each can be passed
        // as a component into a %s slot such as those of the UniversePotato lines.
        REGISTRATE.addRawLang("tooltip.spudiversity.entropy_increase", "Entropy Increase");
        REGISTRATE.addRawLang("tooltip.spudiversity.suppress", "Suppress");
        REGISTRATE.addRawLang("tooltip.spudiversity.endless_judgment", "Endless Judgment");
        REGISTRATE.addRawLang("tooltip.spudiversity.dominate", "Dominate");

        //crystal_potato
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CrystalPotato, 0), "\"Good morning! You're definitely sparkling today~\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CrystalPotato, 1), "1. Luck +10");
        // Max health +10 is five hearts.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CrystalPotato, 2), "2. Max health +10");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CrystalPotato, 3), "3. When taking fatal damage, first consume saturation to negate the damage");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CrystalPotato, 4), "Obtained by right-clicking a bed while holding [Sakura Potato]");

        // neutronium_potato
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato, 0), "\"So heavy...\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato, 1), "While worn:");
        // By the text, Looting III would act as Looting VIII with five more levels.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato, 2), "1. Fortune and Looting level +5");
        // Slowness V and Weakness V are amplifier 4.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato, 3), "2. Attacks apply Slowness V and Weakness V");

        // misty_potato
        REGISTRATE.addRawLang("effect.spudiversity.misty", "Mistify");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MistyPotato, 0), "\"I am Alfarui Potato\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MistyPotato, 1), "Upon consumption, gain \"Mistify\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MistyPotato, 2), "During \"Mistify\", creatures other than bosses will not target you");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MistyPotato, 3), "Also, hold Shift to phase through walls");

        // poisonous_potato
        REGISTRATE.addRawLang("singularity.spudiversity.poisonous_potato", "Nascent Potato");

        // tangxing_potato
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 0), "\"She left you her gentleness, and kept the fire for herself. Now, the fire belongs to you too — along with all her pain and the unspoken love.\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 1), "Occupies an independent perpetual slot; does not conflict with other perpetual potatoes:");
        // +8 attack damage is four hearts per hit.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 2), "1. Attack damage +8");
        // 15 seconds of burning is 300 ticks.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 3), "2. All attacks apply Fire Aspect III, and burning duration is extended to 15 seconds");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 4), "3. Damage dealt ignores target's armor");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 5), "When your permanent potato is \"Star Potato\":");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 6), "1. You can fly creatively");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 7), "2. The chain explosion chance of \"Bubbly Rabbit Tank Potato\" becomes 100%");
        // The > 100 in the text excludes 100: the first count that qualifies is 101.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 8), "When your death count > 100:");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 9), "Wear \"Cake King Potato\"");
        // the_end_core appears in the text in its lowercase id form rather than as a shown name.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 10), "Obtained by consuming Sakura Potato while holding the_end_core in off-hand");

        // new_potatoes
        // jijin_potato
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 0), "\"Thank you for your visit\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 1), "While worn, gain the following effects:");
        // By the text, 20 incoming damage becomes 15.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 2), "1. Damage taken reduced by 25%");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 3), "2. For each positive effect you have:");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 4), "   · Attack damage increased by 2%");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 5), "   · Armor toughness increased by 1");
        // By the text, three positive effects mean +30% max health, so a base of 20 would read as
        // 26.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 6), "   · Max health increased by 10%");
        // A 10-damage hit would heal 2 by the text's 20%.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 7), "3. Convert 20% of damage dealt into self-healing");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 8), "I thought she left only two potatoes:");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 9), "One gently lighting my path,");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 10), "The other burning alone where no one could see.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 11), "Now the rain has stopped, the sky is clear — that expanse of blue,");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 12), "Is the color of her finally being able to watch me in peace —");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 13), "That is her last wish.");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 14), "\"Don't look for me, I'm always here, where the sky clears.\"");
        // Indices 15 and 16 are the acquisition lines. The tooltip_shift key names the hint for
        // them, and indices 8 to 14 are the story text named by the tooltip_alt key.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 15), "After your playtime exceeds 99 hours");
        // 99 hours is 356,400 seconds, which at 20 ticks per second is 7,128,000 ticks.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 16), "Wear \"Cake King Potato\" and consume \"Tangxing Potato\" to obtain");
        // The single quotes around %s print as they are; Minecraft's translation format gives them
        // no meaning, unlike Java's MessageFormat.
        REGISTRATE.addRawLang("item.spudiversity.jijin_potato.tooltip_alt", "Press '%s' to view story");
        REGISTRATE.addRawLang("item.spudiversity.jijin_potato.tooltip_shift", "Press '%s' to view acquisition");

        // These three are literal keys with word suffixes, so FastMakeItemTooltip cannot produce
        // them.
        REGISTRATE.addRawLang("item.spudiversity.upgrade_smithing_template", "Edelweiss Template");
        REGISTRATE.addRawLang("item.spudiversity.upgrade_smithing_template_use", "Craft Edelweiss Potato");
        REGISTRATE.addRawLang("item.spudiversity.upgrade_smithing_template_need", "Paper Airplane");

        // Three messages without arguments. By their text, a success raises a 10-damage attack to
        // 12 and a great success to 13.
        REGISTRATE.addRawLang("message.spudiversity.lose", "Critical failure! Your attack decreases and you suffer backlash");
        REGISTRATE.addRawLang("message.spudiversity.happy", "Success! Your damage increases by 20%");
        REGISTRATE.addRawLang("message.spudiversity.very_happy", "Great success! Your damage increases by 30%");
        // the_end_core is the lowercase field name as it stands; indices 0 and 1 are its only
        // lines.
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.the_end_core, 0), "\"All her pain and fire are hidden within this core\"");
        REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.the_end_core, 1), "Obtained by consuming Star Potato in the Nether while holding a Nether Star in off-hand");
    }

    /**
     * Builds the key from the path of the entry's id only; the namespace is always spudiversity,
     * whatever namespace the id has. Index 0 gives item.spudiversity.<path>.tooltip with no
     * suffix, and any other int gives .tooltip_<number>, so 2 gives .tooltip_2 and -1 would give
     * .tooltip_-1, as nothing checks the range. The method registers nothing and is public, so
     * display code can call it to rebuild the same key; a null entry fails with a
     * NullPointerException at getId.
     */
    public static String FastMakeItemTooltip(RegistryEntry<Item,? extends Item> item,int number){
        // Zero is split off so the first line of every item has a bare .tooltip key, the same as
        // the literal keys near the top; this is also why no built key ever ends in _0.
        if(number==0){
            // getPath drops the namespace and colon, so only the part of the id after the colon
            // goes into the key.
            return "item.spudiversity." + item.getId().getPath() + ".tooltip";
        }else return "item.spudiversity." + item.getId().getPath() + ".tooltip_"+number;
    }

}
