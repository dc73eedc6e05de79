package theme

import composition.ComposableBlock

/** The menu drawer's screen content: kind 2 composes the content it holds. */
class MenuContent(private val kind: Int, private val content: ComposableBlock) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        if (kind == 2) {
            content.invoke(composer, changed)
        }
    }
}
