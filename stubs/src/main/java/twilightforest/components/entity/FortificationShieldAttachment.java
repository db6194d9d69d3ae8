// Stand-in for Twilight Forest: the fortification shields an entity carries.
package twilightforest.components.entity;

import net.minecraft.world.entity.Entity;

public class FortificationShieldAttachment {
    private int temporaryShields;
    private int permanentShields;

    /** Sets the temporary ({@code temp}) or permanent shield count. */
    public void setShields(Entity entity, int amount, boolean temp) {
        if (temp) {
            this.temporaryShields = Math.max(0, amount);
        } else {
            this.permanentShields = Math.max(0, amount);
        }
    }

    public int shieldsLeft() {
        return temporaryShields + permanentShields;
    }
}
