// Stand-in for DataFixerUpper: the result of an encode/decode, either a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * Results carry no Lifecycle in this stub, whereas in DataFixerUpper each success and error also
 * holds one, and map and flatMap carry or combine it.
 */
public interface DataResult<R> {
    static <R> DataResult<R> success(R result) {
        return new Success<>(result);
    }

    static <R> DataResult<R> error(Supplier<String> message) {
        return new Error<>(message, Optional.empty());
    }

    static <R> DataResult<R> error(Supplier<String> message, R partialResult) {
        return new Error<>(message, Optional.of(partialResult));
    }

    Optional<R> result();

    Optional<Error<R>> error();

    Optional<R> partial();

    <T> DataResult<T> map(Function<? super R, ? extends T> function);

    <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function);

    DataResult<R> mapError(UnaryOperator<String> function);

    default boolean isSuccess() {
        return result().isPresent();
    }

    default boolean isError() {
        return !isSuccess();
    }

    default R getOrThrow() {
        return getOrThrow(IllegalStateException::new);
    }

    default <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E {
        Optional<Error<R>> error = error();
        if (error.isPresent()) throw exceptionSupplier.apply(error.get().message());
        return result().orElseThrow();
    }

    default Optional<R> resultOrPartial(Consumer<String> onError) {
        error().ifPresent(e -> onError.accept(e.message()));
        return isSuccess() ? result() : partial();
    }

    default Optional<R> resultOrPartial() {
        return isSuccess() ? result() : partial();
    }

    default DataResult<R> ifSuccess(Consumer<? super R> ifSuccess) {
        result().ifPresent(ifSuccess);
        return this;
    }

    default DataResult<R> ifError(Consumer<? super Error<R>> ifError) {
        error().ifPresent(ifError);
        return this;
    }

    record Success<R>(R value) implements DataResult<R> {
        public Optional<R> result() {
            return Optional.of(value);
        }

        public Optional<Error<R>> error() {
            return Optional.empty();
        }

        public Optional<R> partial() {
            return Optional.of(value);
        }

        public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
            return new Success<>(function.apply(value));
        }

        public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function) {
            return function.apply(value);
        }

        public DataResult<R> mapError(UnaryOperator<String> function) {
            return this;
        }
    }

    record Error<R>(Supplier<String> messageSupplier, Optional<R> partialValue) implements DataResult<R> {
        public String message() {
            return messageSupplier.get();
        }

        public Optional<R> result() {
            return Optional.empty();
        }

        public Optional<Error<R>> error() {
            return Optional.of(this);
        }

        public Optional<R> partial() {
            return partialValue;
        }

        public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
            return new Error<>(messageSupplier, partialValue.map(function));
        }

        public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function) {
            if (partialValue.isPresent()) {
                DataResult<R2> second = function.apply(partialValue.get());
                Optional<R2> partial = second.partial();
                Supplier<String> msg = second.error().<Supplier<String>>map(e -> () -> message() + "; " + e.message()).orElse(messageSupplier);
                return new Error<>(msg, partial);
            }
            return new Error<>(messageSupplier, Optional.empty());
        }

        public DataResult<R> mapError(UnaryOperator<String> function) {
            return new Error<>(() -> function.apply(message()), partialValue);
        }

        @Override
        public String toString() {
            return "DataResult.Error['" + message() + "'" + partialValue.map(p -> ": " + p).orElse("") + "]";
        }
    }
}
