// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.SafeFuture: the consumer-side, listenable future of a Completer.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CompleterFuture implements Future<Object> {
    /**
     * Held strongly here, unlike AndroidX's SafeFuture, which keeps its completer only through a
     * weak reference, so this future keeps the completer alive.
     */
    public final Completer completer;
    public final ResolvableFuture delegate = new ResolvableFuture();

    public CompleterFuture(Completer completer) {
        this.completer = completer;
    }

    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    /** Cancels the future and, if that took effect, tells the producer through the completer's cancellation future. */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        if (cancelled && completer != null && completer.cancellationFuture != null) {
            completer.cancellationFuture.set(null);
        }
        return cancelled;
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public String toString() {
        return "CompleterFuture[tag=" + (completer == null ? null : completer.tag) + "]";
    }
}
