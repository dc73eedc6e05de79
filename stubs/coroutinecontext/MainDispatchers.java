// Stand-in for kotlinx.coroutines' main dispatcher: the immediate one, so runBlocking on the main
// thread finishes there.
package coroutinecontext;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatchers {
    public static final MainCoroutineDispatcher Main = kotlinx.coroutines.Dispatchers.getMain().getImmediate();

    private MainDispatchers() {}
}
