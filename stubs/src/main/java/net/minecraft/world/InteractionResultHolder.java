// Stand-in for Minecraft 1.21.1: an interaction result paired with an object (usually the stack).
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult result;

    public InteractionResultHolder(InteractionResult result, T object) {
        // Drops object here; the game's holder keeps it and returns it from getObject.
        this.result = result;
    }

    public InteractionResult getResult() {
        return result;
    }

    public static <T> InteractionResultHolder<T> success(T type) {
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, type);
    }

    public static <T> InteractionResultHolder<T> consume(T type) {
        return new InteractionResultHolder<>(InteractionResult.CONSUME, type);
    }

    public static <T> InteractionResultHolder<T> pass(T type) {
        return new InteractionResultHolder<>(InteractionResult.PASS, type);
    }

    public static <T> InteractionResultHolder<T> fail(T type) {
        return new InteractionResultHolder<>(InteractionResult.FAIL, type);
    }

    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean isClientSide) {
        return isClientSide ? success(object) : consume(object);
    }
}
