// Stand-in for kotlinx.coroutines' CancellableContinuationImpl: hands every call on to a real CancellableContinuationImpl.
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class SuspendContinuation<T> implements Continuation<T> {
    private final CancellableContinuationImpl<T> impl;

    public SuspendContinuation(int resumeMode, Continuation<? super T> delegate) {
        this.impl = new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    public void initCancellability() {
        impl.initCancellability();
    }

    public void invokeOnCancellation(Function1<? super Throwable, Unit> handler) {
        impl.invokeOnCancellation(handler);
    }

    /** COROUTINE_SUSPENDED while still waiting, otherwise the value it was resumed with (or throws its failure). */
    public Object getResult() {
        return impl.getResult();
    }

    @Override
    public CoroutineContext getContext() {
        return impl.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        impl.resumeWith(result);
    }
}
