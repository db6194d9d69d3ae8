package com.lormetia.spudiversity.util;

import com.lormetia.spudiversity.capability.impl.PlayerKillBossAbilities;
import com.lormetia.spudiversity.client.ClientHooks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;

/**
 * Catalog of the tooltip lines for the plain "charm" potatoes.
 *
 * Each potato is described by a {@link Spec} of "groups"; each group is a
 * color section. i18n keys follow the Registrate convention:
 *   item.spudiversity.<path>.tooltip       (group with index 0)
 *   item.spudiversity.<path>.tooltip_<n>   (group with index n)
 */
public class CharmPotatoes {

    // Shared section-header keys (group classification, not flavor).
    public static final String EFFECTS = "tooltip.spudiversity.charm.effects";
    public static final String OBTAIN  = "tooltip.spudiversity.charm.obtain";

    // zzz_potato: dynamically-derived boss list (only killed bosses shown).
    public static final String ZZZ_KILLED = "tooltip.spudiversity.charm.zzz_killed";
    public static final String ZZZ_NONE   = "tooltip.spudiversity.charm.zzz_none";

    // potato_36: real-time JVM heap reading.
    public static final String MEMORY_NOW = "tooltip.spudiversity.charm.memory_now";

    public static final String JIJIN_NOW = "tooltip.spudiversity.charm.jijin_now";

    public static final String SKYFOX_NOW = "tooltip.spudiversity.charm.skyfox_now";

    public static final String EDELWEISS_ATTACK_DAMAGE = "tooltip.spudiversity.charm.edelweiss_attack_damage";
    public static final String EDELWEISS_ATTACK_SPEED  = "tooltip.spudiversity.charm.edelweiss_attack_speed";

    /**
     * @param flavor      group indices whose desc lines are GOLD flavor quotes
     * @param effects     group indices in the EFFECTS section (header emitted before them)
     * @param obtain      group indices in the OBTAIN section (header emitted before them)
     */
    public static final class Spec {
        public final int[] flavor;
        public final int[] effects;
        public final int[] obtain;

        /**
         * The arrays are kept as passed, and their order is the output order. A group index listed
         * in none of the three arrays is never shown, such as group 1 of auspicious_potato.
         */
        public Spec(int[] flavor, int[] effects, int[] obtain) {
            this.flavor = flavor;
            this.effects = effects;
            this.obtain = obtain;
        }
    }

    /**
     * Filled only by the static block below. Lookups of an unknown path return null, and
     * appendStandard then adds nothing for it.
     */
    private static final Map<String, Spec> SPECS = new HashMap<>();

    static {
        //        path                       flavor         effects                        obtain
        put("auspicious_potato",   new int[]{0},        new int[]{2, 3, 4, 5},         new int[0]);
        put("blood_potato",        new int[]{0, 1},     new int[]{2, 3, 4},            new int[0]);
        put("build_potato",        new int[]{0},        new int[]{2, 3, 4, 5, 6},      new int[0]);
        put("cake_king_potato",    new int[]{0},        new int[]{1, 2, 3, 4},         new int[0]);
        put("dusk_potato",         new int[]{0, 1},     new int[]{2},                  new int[0]);
        put("firework_potato",     new int[]{0},        new int[]{2},                  new int[0]);
        put("geed_potato",         new int[]{0},        new int[]{2, 3, 4, 5, 6, 7, 8, 9}, new int[]{10});
        put("loot_potato",         new int[]{0},        new int[]{1},                  new int[0]);
        put("loot_king_potato",    new int[]{0},        new int[]{1, 2},               new int[0]);
        put("mysterious_potato",   new int[]{0},        new int[]{2, 3, 4, 5, 6},      new int[0]);
        put("potato_36",           new int[]{0},        new int[]{2, 3, 4},            new int[0]);
        put("undying_potato",      new int[]{0},        new int[]{1},                  new int[]{2});
        put("zzz_potato",          new int[]{0},        new int[]{1, 2, 3, 4, 5, 6, 7}, new int[]{8});
    }

    private static void put(String path, int[] flavor, int[] effects, int[] obtain) {
        SPECS.put(path, new Spec(flavor, effects, obtain));
    }

    public static Spec spec(String path) {
        return SPECS.get(path);
    }

    /** Registrate tooltip desc key: group 0 -> ".tooltip", group n -> ".tooltip_n". */
    public static String key(String path, int n) {
        // Example: key("dusk_potato", 0) gives "item.spudiversity.dusk_potato.tooltip", and
        // key("dusk_potato", 2) gives "item.spudiversity.dusk_potato.tooltip_2".
        return n == 0 ? "item.spudiversity." + path + ".tooltip"
                : "item.spudiversity." + path + ".tooltip_" + n;
    }

    // ---------------------------------------------------------------------------
    // Component factories -- single source of truth for the color scheme.
    // ---------------------------------------------------------------------------

    /** Section header (副标题). */
    public static MutableComponent effectsHeader() {
        return Component.translatable(EFFECTS).withStyle(ChatFormatting.AQUA);
    }

    public static MutableComponent obtainHeader() {
        return Component.translatable(OBTAIN).withStyle(ChatFormatting.GREEN);
    }

    /** GOLD flavor quote. */
    public static MutableComponent flavor(String key, Object... args) {
        return Component.translatable(key, args).withStyle(ChatFormatting.GOLD);
    }

    /** GRAY body / effect description. */
    public static MutableComponent body(String key, Object... args) {
        return Component.translatable(key, args).withStyle(ChatFormatting.GRAY);
    }

    /**
     * DARK_GRAY live/dynamic line. Components are kept as-is,
     * anything else is wrapped AQUA.
     */
    public static MutableComponent live(String key, Object... args) {
        // Non-Component args become AQUA literals through String.valueOf, so a null arg prints as
        // "null". Component args keep their own style.
        Object[] colored = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            colored[i] = args[i] instanceof Component c
                    ? c
                    : Component.literal(String.valueOf(args[i])).withStyle(ChatFormatting.AQUA);
        }
        return Component.translatable(key, colored).withStyle(ChatFormatting.DARK_GRAY);
    }

    // ---------------------------------------------------------------------------
    // Dynamic lines (need live player / world state).
    // ---------------------------------------------------------------------------

    /** Appends the zzz boss-list line. GREEN names joined by DARK_GRAY "、". */
    public static void appendKilledBosses(List<Component> tooltip) {
        Player player = ClientHooks.getLocalPlayer();
        // Without a local player or the capability, nothing is appended, not even the ZZZ_NONE
        // line.
        if (player == null) return;
        PlayerKillBossAbilities cap = player.getCapability(PlayerKillBossAbilities.CAPABILITY);
        if (cap == null) return;

        MutableComponent names = Component.empty();
        boolean first = true;
        first = appendBossName(names, first, cap.getKillWither(), "tooltip.spudiversity.boss.wither");
        first = appendBossName(names, first, cap.getKillOldGuardian(), "tooltip.spudiversity.boss.elder_guardian");
        first = appendBossName(names, first, cap.getKillEnderDragon(), "tooltip.spudiversity.boss.ender_dragon");
        first = appendBossName(names, first, cap.getKillWarden(), "tooltip.spudiversity.boss.warden");

        // first is still true only if no boss was killed, so it doubles as the empty-list flag.
        if (first) {
            tooltip.add(Component.translatable(ZZZ_NONE).withStyle(ChatFormatting.DARK_GRAY));
        } else {
            tooltip.add(Component.translatable(ZZZ_KILLED, names).withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    /**
     * Returns the new value of first. A separator goes only between names, never before the first
     * one.
     */
    private static boolean appendBossName(MutableComponent names, boolean first, boolean killed, String key) {
        if (!killed) return first;
        if (!first) names.append(Component.literal("、").withStyle(ChatFormatting.DARK_GRAY));
        names.append(Component.translatable(key).withStyle(ChatFormatting.GREEN));
        return false;
    }

    // ---------------------------------------------------------------------------
    // Public entry: append all standard lines for a potato into a tooltip list.
    // ---------------------------------------------------------------------------

    public static void appendStandard(List<Component> tooltip, String path) {
        Spec spec = SPECS.get(path);
        if (spec == null) return;

        // Flavor lines always come before any section header.
        for (int n : spec.flavor) {
            tooltip.add(flavor(key(path, n)));
        }

        // The header and the zzz boss line are both inside this branch. A potato with no effect
        // groups gets neither.
        if (spec.effects.length > 0) {
            tooltip.add(effectsHeader());
            for (int n : spec.effects) {
                tooltip.add(body(key(path, n)));
                // potato_36: live heap reading right under its effect line
                if ("potato_36".equals(path) && n == 2) {
                    Runtime runtime = Runtime.getRuntime();
                    long total = runtime.totalMemory();
                    long used = total - runtime.freeMemory();
                    // Example: total 1000 MB and free 250 MB give used 750, percent 75 and
                    // multiplier 1.75. The total > 0 guard avoids division by zero, and the
                    // multiplier stays between 1.0 and 2.0.
                    long percent = total > 0 ? Math.round(used * 100.0 / total) : 0;
                    // Effect-strength multiplier: 1.0 plus the used fraction of the current heap.
                    double multiplier = 1.0 + (total > 0 ? (double) used / total : 0);
                    // The multiplier is passed as a string formatted to two decimals. live then
                    // wraps both args in AQUA literals.
                    tooltip.add(live(MEMORY_NOW, percent, String.format("%.2f", multiplier)));
                }
            }
            if ("zzz_potato".equals(path)) {
                appendKilledBosses(tooltip);
            }
        }

        if (spec.obtain.length > 0) {
            tooltip.add(obtainHeader());
            for (int n : spec.obtain) {
                tooltip.add(body(key(path, n)));
            }
        }
    }
}
