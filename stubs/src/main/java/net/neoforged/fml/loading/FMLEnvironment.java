// Stand-in for NeoForge 21.1 (FML): the physical side the game runs on (set by the stand-in loader).
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    // Real FML makes these final; the stand-in loader sets them per run (mod code only reads them).
    public static Dist dist = Dist.DEDICATED_SERVER;
    public static boolean production = true;
}
