/*
 * Registers the mod's Chinese display strings as raw translation key/value pairs on the shared
 * Registrate instance, so they are written out when its language data provider runs. init is one
 * long run of addRawLang calls and keeps no state of its own. Most item tooltip keys are not
 * spelled out but built by FastMakeItemTooltip from a registry entry's id path and a line index.
 * Hand-written keys such as item.spudiversity.coal_potatoes.tooltip follow the same
 * item.spudiversity.<path>.tooltip[_n] shape, so both styles share one key space and must not
 * produce the same key twice. The strings are only stored here; tooltips, effects and chat
 * messages look them up by exact key.
 */
package com.lormetia.spudiversity.util.lang;

import com.lormetia.spudiversity.Spudiversity;
import com.lormetia.spudiversity.registry.SpAvaPotato;
import com.lormetia.spudiversity.registry.SpItem;
import com.lormetia.spudiversity.registry.SpPotato;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.world.item.Item;

/**
 * The class holds no fields. It only groups the static init routine and its key helper, so no
 * instance is ever needed.
 */
public class CnLangUtil {
    /**
     * Each call adds one key/value pair, and the order of calls has no effect on lookup. Before
     * adding a line, check that its key is not already present, including keys produced by
     * FastMakeItemTooltip, because the language data provider rejects a key that is added twice.
     * Every FastMakeItemTooltip call reads its entry's id, so each SpPotato, SpItem and
     * SpAvaPotato field used below must be non-null when init runs, or the call throws
     * NullPointerException.
     */
    public static void init() {
        // The value is the creative tab title. This key must equal the translatable name the tab
        // is built with. Minecraft shows the raw key string for any key that has no translation,
        // so a mismatch shows up in game as the key text itself.
        Spudiversity.REGISTRATE.addRawLang("item_group.spudiversity.spudiversity", "土豆盛宴");

        // The perpetual and charm keys sit under tooltip.spudiversity and not
        // item.spudiversity.<path>. They are shared headings and status lines rather than lines of
        // one item, which is why they are spelled out instead of built by FastMakeItemTooltip.
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.tag", "【永续土豆】");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.effects", "【效果】");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.obtain", "【获取】");
        // Each %s takes the next argument passed to the translatable component, in order. Both
        // shift hints have exactly one placeholder, and the surrounding text says it is the name
        // of the key to press. A caller must therefore supply one argument for each placeholder.
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.shift_hint", "按下「%s」查看具体效果与获取方式");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.shift_hint_values", "按下「%s」查看具体数值");
        // active and off_active each take one argument, shown after the colon. none and off_none
        // have no placeholder, so the caller chooses between the paired keys itself rather than
        // passing an empty argument.
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.active", "当前生效的永续土豆：%s");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.none", "当前没有永续土豆生效");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.off_active", "独立槽位生效中：%s");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.perpetual.off_none", "独立槽位未生效");

        // charm.obtain has the same text as perpetual.obtain, but its key differs, so both
        // registrations are allowed. Only identical keys clash; identical values never do.
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.charm.effects", "【佩戴效果】");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.charm.obtain", "【获取】");
        // zzz_killed takes one argument, shown after the colon, and zzz_none is its no-argument
        // alternative. The boss.* keys below are plain names with no placeholders.
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.charm.zzz_killed", "已击杀首领：%s");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.charm.zzz_none", "尚未击杀任何首领");
        // attack_damage puts a literal plus sign before its one argument. attack_speed ends in %%
        // after the argument, which Minecraft's formatter turns into a single percent sign. For an
        // argument of 15 the line reads +15%.
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.charm.edelweiss_attack_damage", "攻击伤害加成：+%s");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.charm.edelweiss_attack_speed", "攻击速度加成：+%s%%");
        // These four boss.* keys are plain names with no placeholders, so a caller can translate
        // each one and pass the result as an argument to another key.
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.boss.wither", "凋零");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.boss.elder_guardian", "远古守卫者");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.boss.ender_dragon", "末影龙");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.boss.warden", "监守者");
        // There are two arguments, in order: the usage figure, followed by a percent sign from %%,
        // and the damage multiplier after ×. For example, arguments 40 and 1.4 display as 40% and
        // ×1.4.
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.charm.memory_now", "当前内存占用率：%s%%，伤害 ×%s");
        // There are four arguments, in this order: number of positive effects, attack percent
        // (followed by %%), armor toughness, and max-health percent (followed by %%). The
        // JijinPotato lines further down give rates of 2%, 1 and 10% per effect, so three effects
        // under those rates would print 3, 6, 3 and 30.
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.charm.jijin_now", "当前正面效果：%s 种 → 攻击 +%s%%、护甲韧性 +%s、最大生命 +%s%%");
        // There are three arguments, in order: current luck, damage reduced, and attack added. The
        // minus and plus signs are literal text, so the caller passes unsigned numbers.
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.charm.skyfox_now", "当前幸运值：%s → 受伤 -%s 点、攻击 +%s 点");

        // These keys are hand-written, but they have exactly the shape FastMakeItemTooltip gives
        // for an entry whose id path is coal_potatoes: index 0 maps to .tooltip, index 1 to
        // .tooltip_1 and index 2 to .tooltip_2. The escaped quotes are part of the value, so the
        // quote marks appear in game.
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.coal_potatoes.tooltip", "\"似乎是凋零骷髅的主食\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.coal_potatoes.tooltip_1", "吃下后获得「熔炉祝福」效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.coal_potatoes.tooltip_2", "效果持续期间挖掘会自动冶炼");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.copper_potato.tooltip", "\"口感...还行？\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.copper_potato.tooltip_1", "吃下后获得「避雷针体质」效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.copper_potato.tooltip_2", "效果持续期间会吸引闪电但是也会得到80%雷电伤害类型减免");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.carrots_potato.tooltip", "\"像是在吃土豆炖胡萝卜，可这不是烤的吗\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.carrots_potato.tooltip_1", "吃下后获得「夜视」效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.carrots_potato.tooltip_2", "吃下后获得「跳跃提升」效果");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.laps_potato.tooltip", "\"九九成，稀罕物\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.laps_potato.tooltip_1", "吃下后获得「水下呼吸」效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.laps_potato.tooltip_2", "并不能拿来当附魔媒介");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.iron_potato.tooltip", "\"让暴风雨来的更猛烈些吧！\"");
        // Effect names, levels and durations in these values are display text only. Nothing in
        // this class applies an effect, so editing a number here changes only what the tooltip
        // says.
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.iron_potato.tooltip_1", "吃下后获得「抗性提升2」效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.iron_potato.tooltip_2", "持续20s");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.redstone_potato.tooltip", "\"据说第一个这玩意的诞生来自不想掉落红石的女巫\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.redstone_potato.tooltip_1", "吃下后获得「速度2」效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.redstone_potato.tooltip_2", "持续1分钟");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.gold_potato.tooltip", "\"嗯，九九成，稀罕物儿\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.gold_potato.tooltip_1", "吃下后获得「生命恢复」效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.gold_potato.tooltip_2", "吃下后获得「抗型提升」效果");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.diamond_potato.tooltip", "\"据说比沙漠之星更昂贵的，是用沙漠之星做的土豆\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.diamond_potato.tooltip_1", "吃下后获得「抗性提升3」效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.diamond_potato.tooltip_2", "持续30s");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.obsidian_potato.tooltip", "\"这这能吃吗\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.obsidian_potato.tooltip_1", "吃下后获得「抗性提升2」效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.obsidian_potato.tooltip_2", "吃下后获得「防火」效果");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.emerald_potato.tooltip", "\"拥抱新生吧，无形的大手！\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.emerald_potato.tooltip_1", "吃下后获得「村庄太阳」效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.emerald_potato.tooltip_2", "效果期间村民交易价格降低80%");

        // enchanted_potato registers only .tooltip and .tooltip_1. Any caller that asks for
        // .tooltip_2 gets no translation and shows the raw key.
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.enchanted_potato.tooltip", "\"这很昂贵\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.enchanted_potato.tooltip_1", "吃下后获得附魔金苹果同款效果");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.netherite_potato.tooltip", "\"奢侈的享受\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.netherite_potato.tooltip_1", "吃下后获得「抗性提升4」效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.netherite_potato.tooltip_2", "持续1分钟");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.nether_star_potato.tooltip", "\"这是土豆的巅峰！\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.nether_star_potato.tooltip_1", "吃下后获得2级信标的所有效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.nether_star_potato.tooltip_2", "持续3分钟");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.apple_potato.tooltip", "\"土豆还是苹果？算了不重要\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.apple_potato.tooltip_1", "挖掘土豆苗概率获取");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.eyes_potato.tooltip", "\"你最好是土豆\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.eyes_potato.tooltip_1", "食用后清空身上所有药水效果");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.eyes_potato.tooltip_2", "在那之后获得长时间「夜视」");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.eyes_potato.tooltip_3", "村民/玩家死亡时概率掉落");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.ender_potato.tooltip", "\"可以吃的末影之眼\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.ender_potato.tooltip_1", "食用效果同紫颂果");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.tirithippus_potato.tooltip", "\"明天见！\"");
        // FastMakeItemTooltip can never produce a .tooltip_0 key, because index 0 maps to the bare
        // .tooltip. This key therefore exists only as a hand-written string and must be looked up
        // by its literal name.
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.tirithippus_potato.tooltip_0", "按下Shift+右键对准方块可记录该方块上方的坐标");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.tirithippus_potato.tooltip_1", "食用后可传送到该方块上方");
        // There are three placeholders, filled in order as X, Y and Z, so arguments 10, 64 and -5
        // read X-10 Y-64 Z-5. tooltip_3 has no placeholder and serves as the text shown when no
        // position is stored.
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.tirithippus_potato.tooltip_2", "记录坐标:X-%s Y-%s Z-%s");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.tirithippus_potato.tooltip_3", "未记录坐标");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.feibu_potato.tooltip", "\"菲比？菲比啾比\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.feibu_potato.tooltip_1", "「时滞屏障」");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.feibu_potato.tooltip_2", "吃下后获得 抗性提升 II（5秒） + 生命恢复 II（2秒）");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.feibu_potato.tooltip_3", "并让半径5格内所有生物（除玩家） 立即陷入「凝时」：");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.feibu_potato.tooltip_4", "获得缓慢V + 虚弱V");

        // Unlike most items, the base line here has no escaped quote marks. The values are free
        // text, and no key shape depends on them.
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.super_potato.tooltip", "警告！警告！此物品裂变指数超标");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.super_potato.tooltip_1", "使用这个传说级土豆后，你将获得超脱之躯：");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.super_potato.tooltip_2", "获得伤害吸收V");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.super_potato.tooltip_3", "每秒会修复装备耐久");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.super_potato.tooltip_4", "自动反击周围敌人");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.super_potato.tooltip_5", "快来享用吧！");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.cake_potato.tooltip", "\"生日快乐！\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.cake_potato.tooltip_1", "只是个很好吃的土豆");

        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip", "\"加速吧，直至所有土豆开花结果！\"");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_1", "「土豆」「土豆花」「土豆」「发芽」「土豆」「血舞」");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_2", "「土豆」「育碧大门」「土豆」「服务器」「土豆」");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_3", "「油炸」「炖肉」「土豆」「炙烤」");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_4", "14谜语已至");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_5", "「土豆制造！」");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_6", "穿戴后会快速恢复手持物品耐久");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_7", "同时，你将加速");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_8", "工作台合成：下界之星 ×4、钟 ×3");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_9", "附魔金土豆 ×1、下界之星土豆 ×1");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_10", "特殊进化：佩戴蛋糕王土豆与双色土豆、副手持潮汐土豆时吃下，获得「土豆制造·产自天堂」");
        // The suffix _alt is not a number, so FastMakeItemTooltip cannot build this key and it is
        // spelled out. Its single %s takes the key name to press.
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.made_in_potato.tooltip_alt", "按下%s键显示物品描述");

        // From here on, most keys come from FastMakeItemTooltip. For an entry whose id path is p,
        // index 0 gives item.spudiversity.p.tooltip and index 1 gives
        // item.spudiversity.p.tooltip_1. The key follows the entry's registered id, not the Java
        // field name CakeKingPotato.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CakeKingPotato, 0), "\" 朕即甜食！众生，为薯献上礼赞！\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CakeKingPotato, 1), "- 「土豆王权!」：永久获得信标所有效果（满级信标）");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CakeKingPotato, 2), "- 「饱腹即是美好」：饥饿值耗尽时自动补充");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CakeKingPotato, 3), "-  「幸福化为羽翼」：获得飞行能力");
        // The numbers 20 and 5 and the list of effect levels are display text only. They are not
        // read or checked against any value in code.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CakeKingPotato, 4), "满级信标包含：速度II、急迫II、抗性提升II、跳跃提升II、生命恢复II、力量II；饥饿耗尽时补满至20并回复饱和度5");

        // OceanPotato uses indices 0 to 4 with no gaps. A caller that walks the indices in
        // sequence needs all of them registered to avoid a raw key appearing in the tooltip.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.OceanPotato, 0), "\"额，海盐风味，但是不能吃\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.OceanPotato, 1), "手持这个土豆时，你的挖掘速度是原来的两倍");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.OceanPotato, 2), "手持（主副手都行）右键释放球状声波");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.OceanPotato, 3), "声波没有伤害，但是可以对生物施加缓慢III（3秒） + 发光（10秒）");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.OceanPotato, 4), "副手存在镐子且在水中时，声波可以破坏方块");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GreenPotato, 0), "\"史蒂夫？不，请叫我释迦摩尼·薯\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GreenPotato, 1), "食用后化为打坐状态");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GreenPotato, 2), "期间以自身为中心缓慢恢复队友饥饿值");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato, 0), "W B X!");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato, 1), "佩戴时获得以下效果：");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato, 2), "「力量2」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato, 3), "「急迫2」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato, 4), "「迅捷1」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato, 5), "「生命恢复1」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MysteriousPotato, 6), "攻击打出一道倍率为25%的空气刃");

        // MadeInPotatoMadeInHaven registers indices 1 to 3 only, so its bare .tooltip key gets no
        // value from this method.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MadeInPotatoMadeInHaven, 1), "现在，加速因它的诞生更加快速");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MadeInPotatoMadeInHaven, 2), "此刻，连时间，都可以被加速了");
        // The single %s takes the key name to press, like the other hint lines.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MadeInPotatoMadeInHaven, 3), "按下%s键开始时间加速");

        // InfinitePotato and InfinitePotatoCooked are separate registry entries with separate id
        // paths, so their index-0 keys differ even though both calls pass 0.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.InfinitePotato, 0), "\"无限吃，但是生的\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.InfinitePotatoCooked, 0), "\"无限吃，但是熟的\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.LootKingPotato, 0), "\"薯即是财宝本身！\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.LootKingPotato, 1), "佩戴后获得「超级力量」：攻击伤害 ×1.1");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.LootKingPotato, 2), "同时，你击杀的生物会掉落两次");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.PotatoSalaed, 0), "\"很健康\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.UndyingPotato, 0), "\"据说这是唤魔者被流浪商人自愿免费劳动种出来的土豆\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.UndyingPotato, 1), "不死图腾同款效果");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.UndyingPotato, 2), "流浪商人交易获得");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.HONEY_POTATO, 0), "\"甜甜的\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.SonicPotato, 0), "\"怎么感觉这土豆。。。是活得\"");
        // SonicPotato's index 1 has one %s, which the text fills with the key to press. Index 0 is
        // plain text.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.SonicPotato, 1), "佩戴后按%s发射音波攻击");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BambooPotato, 0), "\"据说这是某位竹林间的隐士（或者是一只特别聪明的熊猫？）的杰作，将土豆放入新鲜竹筒中焖烤，让土豆充分吸收了竹子的清香与韧性。\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BambooPotato, 1), "食用后，获得 「竹取」 状态");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CookCookedPotato, 0), "\"这肯定不能吃了，所以，请你吃~\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CookCookedPotato, 1), "可以喂给实体造成魔法伤害（无视无敌帧）");

        // NONAME_POTATO fills indices 0 to 9 in order. The leading space in index 3 and the quote
        // marks around the values are stored exactly as written.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 0), "「一颗色泽奇异的土豆。表皮是沉默的绛紫，芽眼处却泛起一丝温暖的明黄。」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 1), "「它没有味道，没有香气，握在手中却让人感到一种奇异的平静，仿佛握住了一颗不再跳动的心脏。」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 2), "「你确信它来自一位非常重要的人之手。ta的身影在你记忆中模糊不清，如同隔着一场永不停歇的大雪。唯一清晰的，是ta离去时，你未曾说出口的那句话。」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 3), " 「…食用它。或许你能在其中找到答案，或是遗忘。」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 4), "‘吃了吧，虽然没什么用，但…能顶饱。’");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 5), "一个声音在你脑海里响起，模糊了性别，带着笑意和一丝…难以察觉的疲惫。");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 6), "这声音让你感到一阵尖锐的刺痛，如同冰锥刺入太阳穴，但随之而来的却是巨大的、令人窒息的空茫。");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 7), "你是谁？ 我曾是谁？");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 8), "我们之间，究竟发生过什么");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NONAME_POTATO, 9), "才需要以这样一颗沉默的土豆，来作为最后的锚点，对抗那必将到来的、彻底的遗忘？");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.IcePotato, 0), "“他看起来真的就像一块冰一样。额，吃起来也和冰一样”");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.IcePotato, 1), "吃掉这土豆，将获得「极寒之力」效果");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.IcePotato, 2), "用烤土豆右键雪傀儡加工获得");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BlazePotato, 0), "「一颗不再满足于被埋藏于土壤之中的土豆。它渴望热量，渴望蜕变，最终投身于地脉最汹涌的熔岩之中。」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BlazePotato, 1), "「炽烈的火焰重塑了它的形骸，沸腾的能量充盈了它的内核」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BlazePotato, 2), "「它自火中获得新生」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BlazePotato, 3), "吃下后，获得「燃烬」");

        // The value for index 0 ends with an escaped newline, which is stored as part of the
        // string. Trailing spaces on some TheEndPotato lines below are likewise kept in their
        // values.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.SakuraPotato, 0), "“一颗经过繁花森林中奇异花粉授粉而诞生的土豆。通体呈现出不同寻常的柔嫩粉白色，表面甚至凝结着几片永远不会枯萎的樱花花瓣。”\n");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.SakuraPotato, 1), "“它散发着一股清甜的花香，仿佛将整个春天的气息都浓缩在了这小小的块茎之中。”");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.SakuraPotato, 2), "吃下后，获得「花见狂想」");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EveryThingPotato, 0), "「“一枚并非被种植，而是由世界之初的‘可能性’凝结而成的块茎。其表皮是流动的星穹，新芽是闪烁的法则。”」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EveryThingPotato, 1), "食用后获得「超脱叙事」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EveryThingPotato, 2), "「附录：这个东西无法正常取得」");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 0), "「一颗色泽暗沉、触手冰凉的土豆，躯体布满了血管般的触手」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 1), "「它散发着不祥的气息，拿在手中时，似乎能听到无数的低语」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 2), "食用后获得「空虚之终末」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 3), "「…来，听我说…」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 4), "「…你也很孤独，不是吗？」 ");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 5), "「…你也有无法原谅的人，对吗？」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 6), "「…你也渴望…让这个世界感受到你的痛苦吧？」 ");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TheEndPotato, 7), "「…吃下我。我们…合为一体…」");

        // The helper accepts any RegistryEntry<Item, ? extends Item>, so SpItem entries get keys
        // in the same item.spudiversity.<path> space as the potatoes. An item and a potato must
        // not share an id path and index.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.Cyclone, 0), "「疾风！」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.Cyclone, 1), "凋零在200米高度击杀任意生物有30%概率掉落");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.Joker, 0), "「王牌！」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.Joker, 1), "空杀击杀100血以上的生物概率掉落");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.WaveCore, 0), "击杀远古守卫者掉落");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.WaveCrystal, 0), "");

        // Minecraft gives a mob effect the description key effect.<namespace>.<path>, so each key
        // here must match a registered effect id exactly, or the effect name shows as raw text.
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.copper_potato", "避雷针");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.furnace_blessing", "熔炉祝福");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.village_sun", "村庄太阳");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.no_mobs_booby", "无敌之身");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.for_haven", "天堂制造·天国进行时");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.rain_bow", "禅心");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.bamboo_give", "竹取");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.ice_potato", "极寒之力");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.blaze_end", "燃烬");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.sakura_fantasy", "花见狂想");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.every_thing", "超脱叙事");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.we_are_null", "空虚之终末");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.wave_blood", "流血");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.blood_king", "恐虐");
        // The stack.spudiversity prefix is not an item, effect or tooltip pattern. This key is
        // found only through this exact string.
        Spudiversity.REGISTRATE.addRawLang("stack.spudiversity.blood_king_cd", "「恐虐战意」");
        // These keys follow the Curios naming pattern: curios.identifier.<slot> is the slot's
        // display name, and curios.modifiers.<slot> is the heading above worn-item attribute
        // lines. Both must use the same slot id, here potato.
        Spudiversity.REGISTRATE.addRawLang("curios.identifier.potato", "土豆护符");
        Spudiversity.REGISTRATE.addRawLang("curios.modifiers.potato", "作为土豆护符佩戴时");

        // NoNamePotatoDark covers indices 0 to 3. Its text refers to the NONAME_POTATO and
        // StarPotato lines, but no key links them; the link exists only in the wording.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NoNamePotatoDark, 0), "在凋零被击败的瞬间，你拿在副手的无名土豆失去了所有光泽。");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NoNamePotatoDark, 1), "变得灰暗、冰冷，如同普通的石块。");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NoNamePotatoDark, 2), "它耗尽了力量，为你换取了零星的记忆碎片——一个在雪中离去的身影，一句未能说出口的话。");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.NoNamePotatoDark, 3), "末地坐标0-0-0的念头在你心中浮现。");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato, 0), "你前往了世界的终点，在坐标的中心");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato, 1), "你服下了那颗黯淡的土豆，解开了土豆与记忆的最终谜题。");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato, 2), "在理解所有真相后，你不由自主地流下了眼泪");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato, 3), "那被泪水浸润的土豆残块化为散发永恒光芒的微缩星辰。");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato, 4), "这颗星星，名为「塔弥娜」。");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato, 5), "持有它，你将永不迷失于遗忘。");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato, 6), "她是为你牺牲一切的旅伴，这是她存在过的证明。");
        // Index 7 has one %s in the middle of the sentence, so this line needs an argument while
        // the other StarPotato lines take none.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato, 7), "服下吧，%s 你将获得来自她的祝福:不再饥饿，并更加强壮");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato, 8), "1.来自「Tamina」的祝福：不再饥饿，饱食度始终保持满值");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.StarPotato, 9), "在末地中心（0, 0, 0）5格范围内食用「黯淡无光的土豆」获得");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AnnoPotato, 0), "\"捏嘿嘿嘿，呀哈哈哈\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AnnoPotato, 1), "似乎是从原产地出口又从出口地进口的土豆");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AnnoPotato, 2), "糖分蛮高的，减肥期间少吃");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AnnoPotato, 3), "使用后获得「生命恢复3」");

        // EnderDragonPotato fills indices 0 to 9. The percentages in indices 2 to 4 are flavour
        // text that sums to 100 and is not read by code.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato, 0), "手持右键消耗饱食度发射龙息弹");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato, 1), "【原料】");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato, 2), "· 59%的末地石粉尘");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato, 3), "· 40%的龙口嚼过的紫颂果");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato, 4), "· 1%的末影龙的口水（因为太好吃）");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato, 5), "【温馨提示】");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato, 6), "■若遇到普通土豆投来嫉妒的目光属正常现象");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato, 7), "■本品最终解释权归末影龙所有（它说下次要往里面加更多龙息）");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato, 8), "屠龙纪念物品");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EnderDragonPotato, 9), "获得成就《解放末地》后获得");

        // Effect and item keys can be mixed freely, because each key is independent. Where a line
        // sits in init has no bearing on where it appears.
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.undead_transformation_effect", "万人嫌");
        // This BambooPotato line is index 2, registered well after indices 0 and 1. A further
        // BambooPotato line must use index 3, since reusing 0 to 2 would repeat a key.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BambooPotato, 2), "拿苹果土豆对正在进食竹子的熊猫右键获得");
        // SakuraPotato index 3 adds to indices 0 to 2 registered earlier. The same rule applies: a
        // new line takes the next unused index.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.SakuraPotato, 3), "在繁花森林生物群系中，对一棵土豆苗使用骨粉，有极小概率获得1-2个");
        // The SpItem fields rabbit, tank and bear_rabbit_tank use lowercase names, but the key
        // still comes from each entry's registered id path, not from the field name.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.rabbit, 0), "\"rabbit\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.tank, 0), "\"tank\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.rabbit, 1), "兔子被爆炸伤害杀死获得");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.tank, 1), "海龟被爆炸伤害杀死获得");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.bear_rabbit_tank, 0), "\"气泡满满\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.bear_rabbit_tank, 1), "你能感觉到这玩意是有汽的");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 0), "\"英雄可不能临阵脱逃啊\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 1), "提供的效果:");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 2), "1.超高速I");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 3), "2.超高跳I");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 4), "3.生命恢复I");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 5), "4.抗性提升II");
        // The 30% chance and the note in brackets are tooltip wording only. Nothing here sets or
        // reads that chance.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.BuildPotato, 6), "5.近战攻击有30%的概率对周围的敌怪追加一次爆炸伤害（爆炸伤害不能触发）");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 0), "\"早安！土豆！\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 1), "据说非常的强劲");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 2), "穿戴后获得抗性提升1、夜视和力量1");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 3), "击杀「凋零」后额外获得生命恢复1和生命提升1");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 4), "击杀「远古守卫」后额外获得水下呼吸和跳跃提升");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 5), "击杀「末影龙」后额外获得迅捷，伤害吸收和缓降");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 6), "击杀「监守者」后额外通过zzz土豆获得的抗性提升和力量的等级+1");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 7), "此外击杀「监守者」后攻击附带失明，和缓慢。");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.ZzzPotato, 8), "手持下界之星土豆右键床获得");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 0), "\"Here we go！！！！\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 1), "提供的效果:");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 2), "1.抗性提升II");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 3), "2.伤害吸收I");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 4), "3.饱和I");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 5), "4.力量I");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 6), "5.速度I");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 7), "6.夜视");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 8), "7.穿戴后周围的狗获得力量效果");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 9), "8.免疫黑暗");
        // Index 10 is concatenated as the decimal digits 1 and 0 with no padding, giving
        // .tooltip_10. Lookup is by exact string, so keys with two-digit suffixes work the same as
        // single-digit ones.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GeedPotato, 10), "暂时无法获得");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.LootPotato, 0), "\"华丽，这钻石的光泽便是薯的尊贵！\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.LootPotato, 1), "佩戴这个土豆造成击杀后视为击杀两次");

        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.glass_type", "玻璃行走");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.radiant_light", "荧光");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlassPotato, 0), "\"好难嚼，像玻璃\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlassPotato, 1), "食用后获得「玻璃行走」效果");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlassPotato, 2), "效果持续期间可以在玻璃中行动，你的投射物可以穿过玻璃");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlassPotato, 3), "要注意的是，你也会如同玻璃一般易碎");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlowStonePotato, 0), "\"感觉牙齿在发光\"");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlowStonePotato, 1), "食用后获得「荧光」效果");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.GlowStonePotato, 2), "你浑身发着光");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TarianPotato, 0), "「听，末地破碎，出生点生灵涂炭的声音」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TarianPotato, 1), "食用后触发:");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TarianPotato, 2), "「自我中心型瞬爆流星一条」");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.Potato36, 0), "「Potato安全卫士为您服务」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.Potato36, 1), "佩戴后获得以下效果：");
        // The per-percent rate stated here matches the two arguments of charm.memory_now above.
        // That agreement lies only in the wording; the caller computes and passes the actual
        // values.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.Potato36, 2), "1.每1%内存占有率造成的伤害提升 1%");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.Potato36, 3), "2.攻击有25%的概率触发「伤害强效清理」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.Potato36, 4), "3.非魔法、火焰攻击造成伤害会追加一段5%的魔法伤害");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.FireworkPotato, 0), "「烟花的轨迹，也是薯的华丽」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.FireworkPotato, 1), "佩戴后获得以下效果：");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.FireworkPotato, 2), "拉弓发射箭矢后会追加两个烟花火箭");

        // The alt hint is spelled out because its suffix is not a number. The stored, empty and
        // message keys leave out the spudiversity segment, so callers must use these literal
        // strings.
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.alchemist_potato.tooltip_alt", "按下%s查看存储的药水效果");
        // The section-sign codes are legacy Minecraft formatting codes: §7 is gray, §a is green
        // and §c is red. They colour the rest of the line when it is rendered.
        Spudiversity.REGISTRATE.addRawLang("tooltip.alchemist_potato.stored", "§7已注入的药水：");
        Spudiversity.REGISTRATE.addRawLang("tooltip.alchemist_potato.empty", "无");
        Spudiversity.REGISTRATE.addRawLang("message.alchemist_potato.inject_success", "§a药水已成功注入土豆！");
        Spudiversity.REGISTRATE.addRawLang("message.alchemist_potato.full", "§c土豆已满！无法继续注入药水。");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AlchemistPotato, 0), "「酿造 铸就 薯来炼金！」");
        // The limit of ten stated in the text is display wording. This class does not enforce any
        // capacity.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AlchemistPotato, 1), "副手手持这个土豆主手手持喷溅型药水右键可以注入最多10个");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.AlchemistPotato, 2), "穿戴饰品后每次攻击都会从10个注入位中选一个作用给目标");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.DiamondCrystalPotato, 0), "「尊贵的水晶，薯中的vip！」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.DiamondCrystalPotato, 1), "食用后获得:");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.DiamondCrystalPotato, 2), "1.抗性提升4");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.DiamondCrystalPotato, 3), "2.力量2");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.DiamondCrystalPotato, 4), "3.生命恢复3");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.DiamondCrystalPotato, 5), "手持钻石土豆右击紫水晶母岩获得");

        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.invisible_waiting", "不可见的守候");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 0), "「但愿我能让你骄傲，但愿我没让你失望」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 1), "「……别……难过……」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 2), "似乎是某个女孩在启用某物前留下的信息被土豆融合产生的特殊土豆");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 3), "佩戴后获得以下效果：");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 4), "1.你可以进行创造飞行");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 5), "2.持续获取「不可见的守候」效果");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 6), "3.可以额外装备一个「土豆护符」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EdelweissPotato, 7), "4.死亡时免死一次（回复满血，冷却120秒）");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EmberPotato, 0), "「燃烧直到黎明时」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.EmberPotato, 1), "食用后获得效果「以此燃至黎明」");
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.burn_with_dawn", "以此燃至黎明");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TinyWaterPotato, 0), "「救命啊，这条鱼快被空气淹死了」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TinyWaterPotato, 1), "1.在水/雨中可进行创造飞行");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TinyWaterPotato, 2), "2.在水中时获得夜视 II、水下呼吸与海豚的恩惠 II");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TinyWaterPotato, 3), "3.位于水/雨中时，每秒恢复1颗心生命值，并获得 +5 攻击伤害加成");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TinyWaterPotato, 4), "4.处于沙漠/恶地/下界时会持续扣血");

        // SpAvaPotato is a third entry holder and shares the same helper. Its entries' paths must
        // also stay distinct from those in SpPotato and SpItem.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 0), "「看见这颗土豆，你已感受到，那支配寰宇的力量的一部分」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 1), "食用后永久生效：");
        // Indices 2 to 5 each carry one %s in mid-sentence, so each needs one argument. Indices 7
        // to 10 restate the effects as plain numbers with no placeholders.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 2), "1.无尽的力量将使你%s你的攻击力大幅提升");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 3), "2.你的位格得到了提升，所有位格低于你的生物对你造成的伤害都会被%s");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 4), "3.你得到了那把剑的一丝力量，你的近战伤害将会同步进行伪典的%s");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 5), "4.无尽的生机让你彻底%s了升格的身体，你生命力大幅提升");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 6), "你的贪婪...无穷无尽");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 7), "1.攻击力提升至基础值的 6 倍（+500%）");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 8), "2.受到的所有伤害减少 50%");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 9), "3.近战命中时同步造成一次等额真实伤害（约伤害翻倍），并重置目标无敌帧");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.UniversePotato, 10), "4.最大生命值提升至基础值的 6 倍（+500%）");

        // These four tooltip.spudiversity keys are single words with no placeholders. Nothing in
        // this class pairs them with the UniversePotato lines, so any pairing is made where those
        // tooltips are built.
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.entropy_increase", "熵增");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.suppress", "压制");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.endless_judgment", "无尽裁决");
        Spudiversity.REGISTRATE.addRawLang("tooltip.spudiversity.dominate", "支配");


        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CrystalPotato, 0), "「早安！今天的你，也一定闪闪发光～」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CrystalPotato, 1), "1.幸运 +10");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CrystalPotato, 2), "2.生命上限 +10");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CrystalPotato, 3), "3.受到即死伤害时，会优先清空饱食度来抵消此次伤害");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.CrystalPotato, 4), "手持【樱吹雪土豆】点击床获得");

        // NeutroniumPotato uses indices 0 to 3. The +5 and the level-5 effects are text only.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato, 0), "「如此的沉重。。。」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato, 1), "佩戴后：");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato, 2), "1.时运和抢夺等级+5");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato, 3), "2.攻击施加缓慢5和虚弱5");

        // misty is registered twice over in spirit but never as a repeated key: once as an effect
        // name, and again in the MistyPotato lines as plain tooltip text. Only the
        // effect.spudiversity.misty key must match a registered effect id.
        Spudiversity.REGISTRATE.addRawLang("effect.spudiversity.misty", "雾化");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MistyPotato, 0), "「我是阿尔法瑞薯」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MistyPotato, 1), "食用后获得「雾化」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MistyPotato, 2), "「雾化」期间除了boss以外的生物不会锁定你");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.MistyPotato, 3), "同时按下shift即可穿墙");

        // The singularity.spudiversity prefix is a separate key family, found only through this
        // literal string.
        Spudiversity.REGISTRATE.addRawLang("singularity.spudiversity.poisonous_potato", "新生的土豆");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 0), "「她把温柔留给了你，把火焰留给了自己。现在，火焰也属于你了——连同她所有的痛苦，和那未曾说出口的爱」");
        // The wording about a separate slot matches the perpetual off_active and off_none keys
        // near the top. The key families are still independent.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 1), "占用独立永续槽位，不与其他永续土豆冲突：");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 2), "1.攻击力+8");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 3), "2.所有攻击附加火焰附加 III，且点燃时间延长至15秒");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 4), "3.造成的伤害无视目标的护甲");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 5), "当你的永续土豆是「星辰土豆」时:");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 6), "1.你可以创造飞行");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 7), "2.「气泡兔坦土豆」的连环爆炸概率变为100%");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 8), "当你的死亡次数>100时:");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 9), "佩戴「蛋糕王土豆」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.TangxingPotato, 10), "副手手持「未烬的核」食用樱吹雪土豆获得");

        // JijinPotato uses the widest range, indices 0 to 16, with no gaps. The added blank lines
        // in init are layout only and have no effect on the keys.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 0), "「Thank you for your visit」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 1), "佩戴后获得以下效果：");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 2), "1.受到伤害降低25%");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 3), "2.每拥有一种正面效果，则：");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 4), "· 攻击伤害提高2%");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 5), "· 护甲韧性提高1");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 6), "· 最大生命提高10%");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 7), "3.将攻击造成伤害的20%转化为自身治疗");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 8), "我曾以为，她留下的仅有两颗土豆：");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 9), "一颗温柔地照亮我的前路，");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 10), "另一颗在无人看见的远方独自燃烧。");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 11), "如今雨止天晴，天边那片晴透的蓝，");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 12), "是她终于可以安静看着我的颜色——");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 13), "That is her last wish.");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 14), "“别找了，我一直在，在天晴的地方。”");

        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 15), "在你游玩时长到达99小时以上后");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpPotato.JijinPotato, 16), "佩戴「蛋糕王土豆」并食用「棠星土豆」获得");
        // The hint text says one of these keys is for showing the story and the other for how the
        // item is obtained. Each takes one %s for the key name, and both are spelled out because
        // their suffixes are not numbers.
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.jijin_potato.tooltip_alt", "按下「%s」查看故事");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.jijin_potato.tooltip_shift", "按下「%s」查看获取");


        // These three keys use non-numeric suffixes (no suffix, _use and _need) on the same
        // item.spudiversity prefix. Their lookups must match these exact strings.
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.upgrade_smithing_template", "雪绒模板");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.upgrade_smithing_template_use", "制作雪绒土豆");
        Spudiversity.REGISTRATE.addRawLang("item.spudiversity.upgrade_smithing_template_need", "纸飞机");

        //消息提示
        Spudiversity.REGISTRATE.addRawLang("message.spudiversity.lose", "大失败！你的攻击减少并受到反噬");
        // The message keys have no placeholders, so the 20% and 30% figures are fixed text. If the
        // real bonuses change, these values must be edited by hand.
        Spudiversity.REGISTRATE.addRawLang("message.spudiversity.happy", "成功！你的伤害增加20%");
        Spudiversity.REGISTRATE.addRawLang("message.spudiversity.very_happy", "大成功！你的伤害增加30%");

        // the_end_core registers indices 0 and 1, using the same helper as the other SpItem
        // entries.
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.the_end_core, 0), "「她所有的痛苦与火焰藏在了这个核中」");
        Spudiversity.REGISTRATE.addRawLang(FastMakeItemTooltip(SpItem.the_end_core, 1), "副手手持下界之星后在下界食用星辰土豆获得");


    }

    /**
     * Builds an item tooltip key from an entry's id path and a line index. Only getPath() is used:
     * the entry's namespace is dropped and the fixed prefix item.spudiversity takes its place. For
     * path p, 0 gives item.spudiversity.p.tooltip, 3 gives item.spudiversity.p.tooltip_3, and -1
     * gives item.spudiversity.p.tooltip_-1, because the number is not range-checked. A null entry
     * throws NullPointerException. The method only builds strings, so the same call always returns
     * an equal key.
     */
    public static String FastMakeItemTooltip(RegistryEntry<Item, ? extends Item> item, int number) {
        // Index 0 maps to the bare .tooltip key, matching the hand-written keys where the first
        // line has no suffix. A _0 key can therefore never be produced by this method.
        if (number == 0) {
            return "item.spudiversity." + item.getId().getPath() + ".tooltip";
        } else {
            // The int is appended in decimal with no padding, so index 12 yields tooltip_12.
            return "item.spudiversity." + item.getId().getPath() + ".tooltip_" + number;
        }
    }
}
