// Stand-in for SlashBlade: the state of one blade.
package mods.flammpfeil.slashblade.capability.slashblade;

public interface ISlashBladeState {

    /** The translation key of the blade, e.g. {@code item.godfox.truegodfox}. */
    String getTranslationKey();
}
