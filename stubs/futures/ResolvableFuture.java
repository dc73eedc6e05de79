// Stand-in for AndroidX concurrent's ResolvableFuture: a future completed from outside, handing on to CompletableFuture.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ResolvableFuture implements Future<Object> {
    private final CompletableFuture<Object> result = new CompletableFuture<>();

    /** Completes with value; false if already complete. */
    public boolean set(Object value) {
        return result.complete(value);
    }

    /** Fails with throwable; false if already complete. */
    public boolean setException(Throwable throwable) {
        if (throwable == null) {
            throw new NullPointerException("throwable");
        }
        return result.completeExceptionally(throwable);
    }

    /** Runs listener on executor once this future is done (right away if it already is). */
    public void addListener(Runnable listener, Executor executor) {
        result.whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return result.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return result.isCancelled();
    }

    @Override
    public boolean isDone() {
        return result.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return result.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return result.get(timeout, unit);
    }
}
