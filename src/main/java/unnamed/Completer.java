/*
 * Completes the future it backs, once: with a value or with a failure.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class Completer {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable failure) {
        return future.completeExceptionally(failure);
    }

    @Override
    public String toString() {
        return "Completer{future=" + future + "}";
    }
}
