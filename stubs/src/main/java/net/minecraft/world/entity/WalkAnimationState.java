// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.WalkAnimationState.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void update(float movementSpeed, float multiplier) {
        this.speedOld = this.speed;
        this.speed = this.speed + (movementSpeed - this.speed) * multiplier;
        this.position = this.position + this.speed;
    }

    /**
     * Only the raw position is offered, while Minecraft also interpolates by partial tick.
     */
    public float position() {
        return this.position;
    }
}
