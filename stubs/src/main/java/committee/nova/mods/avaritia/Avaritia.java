// Stand-in for Avaritia: its mod id.
package committee.nova.mods.avaritia;

public class Avaritia {
    public static final String MODID = "avaritia";
}
