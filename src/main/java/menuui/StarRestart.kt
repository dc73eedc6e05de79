package menuui

import app.util.StarIcon
import runtime.Composer
import runtime.RuntimeHelpers

/** Restart lambda that calls StarIcon again with the captured colour. */
class StarRestart(private val color: Long, private val flags: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        StarIcon(color, composer as Composer, RuntimeHelpers.changedFlags(flags or 1))
    }
}
