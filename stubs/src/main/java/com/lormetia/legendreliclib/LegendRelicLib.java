// Stand-in for the LegendRelicLib library: its mod entry (id, registers its effects on the mod bus).
package com.lormetia.legendreliclib;

import com.lormetia.legendreliclib.effect.LReffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(LegendRelicLib.MODID)
public class LegendRelicLib {
    public static final String MODID = "legendreliclib";

    public LegendRelicLib(IEventBus modEventBus) {
        LReffect.EFFECTS.register(modEventBus);
    }
}
