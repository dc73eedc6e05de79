// Stand-in for kotlinx.coroutines' main dispatcher.
package coroutinecontext;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatchers {
    public static final MainCoroutineDispatcher Main = kotlinx.coroutines.Dispatchers.getMain();

    private MainDispatchers() {}
}
