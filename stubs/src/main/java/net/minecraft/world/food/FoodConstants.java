// Stand-in for Minecraft 1.21.1: net.minecraft.world.food.FoodConstants.
package net.minecraft.world.food;

public class FoodConstants {
    public static final int MAX_FOOD = 20;
    public static final float MAX_SATURATION = 20.0F;
    public static final float START_SATURATION = 5.0F;
    public static final float EXHAUSTION_DROP = 4.0F;
    public static final int HEALTH_TICK_COUNT = 80;
    public static final int HEALTH_TICK_COUNT_SATURATED = 10;
    public static final int HEAL_LEVEL = 18;

    public static float saturationByModifier(int nutrition, float saturationModifier) {
        return (float) nutrition * saturationModifier * 2.0F;
    }
}
