// Stand-in for Compose helpers the screens call: sp, stringResource, painterResource,
// collectAsState and BackHandler.
package composeutils

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import runtime.Composer
import runtime.ComposerConstants
import runtime.RuntimeHelpers
import runtime.SnapshotPolicy
import runtime.StateBox
import units.UnitPacking

object ComposeUtils {
    private const val COLLECT_KEY = 0x5c01

    /** [value] sp as a packed TextUnit. */
    @JvmStatic
    fun sp(value: Int): Long = UnitPacking.pack(0x1_0000_0000L, value.toFloat())

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String =
        (composer.consume(LocalContext) as Context).resources.getString(id)

    @JvmStatic
    fun painterResource(id: Int, composer: Composer): ResourcePainter {
        val context = composer.consume(LocalContext) as Context
        return ResourcePainter(id, context.resources.getResourceEntryName(id))
    }

    /**
     * A remembered state holding [flow]'s value, kept in sync by a collector on the composition's
     * (main looper) context; each change is a state write, which schedules a pass.
     */
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): StateBox {
        composer.startReplaceGroup(COLLECT_KEY)
        var remembered = composer.rememberedValue()
        if (remembered === ComposerConstants.empty || (remembered as FlowCollector).flow !== flow) {
            if (remembered is FlowCollector) remembered.forget()
            val collector = FlowCollector(flow, RuntimeHelpers.mutableStateOf(flow.value, SnapshotPolicy.structural))
            collector.start(RuntimeHelpers.createCompositionScope(composer))
            composer.updateRememberedValue(collector)
            remembered = collector
        }
        composer.end(false)
        return (remembered as FlowCollector).box
    }

    /** Registers [onBack] with the host for this pass, only while [enabled]. */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int) {
        if (enabled) composer.backHandlers.add(onBack)
    }

    private class FlowCollector(val flow: StateFlow<*>, val box: StateBox) : runtime.Forgettable {
        private var job: Job? = null

        fun start(scope: CoroutineScope) {
            job = scope.launch {
                flow.collect { value -> box.value = value }
            }
        }

        override fun forget() {
            job?.cancel()
        }
    }
}
