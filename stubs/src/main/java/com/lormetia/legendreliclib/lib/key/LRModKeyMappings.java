// Stand-in for the LegendRelicLib library: its key mappings.
package com.lormetia.legendreliclib.lib.key;

import net.minecraft.client.KeyMapping;

public class LRModKeyMappings {
    private static final String CATEGORY = "key.categories.legendreliclib";

    public static final KeyMapping TypeMaker = new KeyMapping("key.legendreliclib.type_maker", 86, CATEGORY);
    public static final KeyMapping SpecialTypeKey3 = new KeyMapping("key.legendreliclib.special_type_key_3", 66, CATEGORY);
}
