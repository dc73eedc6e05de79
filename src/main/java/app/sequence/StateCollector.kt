package app.sequence

import B3.r_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

class StateCollector(
    private val owner: SequenceOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for the owner's initialization job before observing its state.
        owner.initialization.job.join()
        // Conflated buffer: a slow collector skips intermediate states and only sees the newest.
        owner.state().flow.buffer(Channel.CONFLATED).collect(r_2(2, owner))
    }
}
