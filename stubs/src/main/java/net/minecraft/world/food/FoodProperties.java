// Stand-in for Minecraft 1.21.1: net.minecraft.world.food.FoodProperties (NeoForge 21.1 supplier-based effects).
package net.minecraft.world.food;

import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * This record has no usingConvertsTo component, so it cannot name what a food leaves behind once
 * eaten; the vanilla record carries it between eatSeconds and effects.
 */
public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds,
                             List<FoodProperties.PossibleEffect> effects) {
    private static final float DEFAULT_EAT_SECONDS = 1.6F;

    public int eatDurationTicks() {
        return (int) (this.eatSeconds * 20.0F);
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private float eatSeconds = DEFAULT_EAT_SECONDS;
        private final ImmutableList.Builder<FoodProperties.PossibleEffect> effects = ImmutableList.builder();

        public FoodProperties.Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public FoodProperties.Builder saturationModifier(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public FoodProperties.Builder alwaysEdible() {
            this.canAlwaysEat = true;
            return this;
        }

        public FoodProperties.Builder effect(Supplier<MobEffectInstance> effectIn, float probability) {
            this.effects.add(new FoodProperties.PossibleEffect(effectIn, probability));
            return this;
        }

        public FoodProperties.Builder effect(MobEffectInstance effect, float probability) {
            this.effects.add(new FoodProperties.PossibleEffect(effect, probability));
            return this;
        }

        public FoodProperties build() {
            float saturation = FoodConstants.saturationByModifier(this.nutrition, this.saturationModifier);
            return new FoodProperties(this.nutrition, saturation, this.canAlwaysEat, this.eatSeconds,
                    this.effects.build());
        }
    }

    public record PossibleEffect(Supplier<MobEffectInstance> effectSupplier, float probability) {
        public PossibleEffect(MobEffectInstance effect, float probability) {
            this(() -> effect, probability);
        }

        public MobEffectInstance effect() {
            return new MobEffectInstance(this.effectSupplier.get());
        }
    }
}
