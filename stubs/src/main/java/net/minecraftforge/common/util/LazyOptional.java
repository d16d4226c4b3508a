// Stand-in for Forge's LazyOptional (stubs/, not the real Forge).
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Wraps a supplier that runs on first use and is then cached; empty has no supplier, and cast
 * retypes the same instance.
 */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T value;
    private boolean valid = true;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    private T resolve() {
        if (!valid || supplier == null) return null;
        if (value == null) value = supplier.get();
        return value;
    }

    public boolean isPresent() {
        return resolve() != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T v = resolve();
        if (v != null) consumer.accept(v);
    }

    public T orElse(T other) {
        T v = resolve();
        return v != null ? v : other;
    }
}
