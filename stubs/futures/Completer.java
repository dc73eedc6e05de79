// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Completer: links a producer to the future it completes.
package futures;

public final class Completer {
    /** Completed (with null) when the consumer cancels {@link #future}. */
    public ResolvableFuture cancellationFuture;
    /** The future handed to the consumer. */
    public CompleterFuture future;
    /** A label describing the producer, for debugging. */
    public Object tag;
}
