// Stand-in for Minecraft 1.20.1: InteractionResultHolder, an interaction result with the resulting object.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult result;
    private final T object;

    public InteractionResultHolder(InteractionResult result, T object) {
        this.result = result;
        this.object = object;
    }

    public static <T> InteractionResultHolder<T> m_19090_(T value) { // success
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, value);
    }

    public static <T> InteractionResultHolder<T> m_19096_(T value) { // consume
        return new InteractionResultHolder<>(InteractionResult.CONSUME, value);
    }

    public static <T> InteractionResultHolder<T> m_19098_(T value) { // pass
        return new InteractionResultHolder<>(InteractionResult.PASS, value);
    }

    public static <T> InteractionResultHolder<T> m_19100_(T value) { // fail
        return new InteractionResultHolder<>(InteractionResult.FAIL, value);
    }

    public InteractionResult getResult() {
        return result;
    }

    public T getObject() {
        return object;
    }
}
