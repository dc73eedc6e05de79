// Stand-in for androidx.lifecycle's viewModelScope extension.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class L_2 {
    private L_2() {}

    public static CoroutineScope g(S_2 viewModel) { return viewModel.scope(); }
}
