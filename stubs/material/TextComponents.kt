// Stand-in for Compose Material's Text: emits a text node; the host measures it and calls
// onTextLayout after each layout.
package material

import font.FontWeight
import modifier.EmptyModifier
import modifier.Modifier
import runtime.Composer
import style.TextAlignValue
import style.TextStyle

object TextComponents {
    private const val KEY = 0x7e47

    /**
     * The last int is the default mask: bit i set means parameter i (0 = text) was not given and
     * its default applies. Parameters a text node has no use for (fontStyle, letterSpacing,
     * decoration, textAlign, lineHeight, overflow, minLines) are accepted and not shown.
     */
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: Any?,
        fontWeight: FontWeight?,
        fontFamily: Any?,
        letterSpacing: Long,
        decoration: Any?,
        textAlign: TextAlignValue?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Function1<*, *>?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(KEY)
        fun isDefault(index: Int) = (defaults and (1 shl index)) != 0
        val theStyle = if (isDefault(16)) null else style
        val theModifier = if (isDefault(1) || modifier == null) EmptyModifier.instance else modifier
        var theColor = if (isDefault(2)) 16L else color
        if (isDefaultColor(theColor) && theStyle != null) theColor = theStyle.color
        var theSize = if (isDefault(3)) 0L else fontSize
        if ((theSize and 0xFF00000000L) == 0L && theStyle != null) theSize = theStyle.fontSize
        val theWeight = (if (isDefault(5)) null else fontWeight) ?: theStyle?.fontWeight
        composer.emitNode({ TextNode() }, { node ->
            node.text = text
            node.modifier = theModifier
            node.color = theColor
            node.fontSize = theSize
            node.fontWeight = theWeight
            node.fontFamily = if (isDefault(6)) null else fontFamily
            node.softWrap = if (isDefault(12)) true else softWrap
            node.maxLines = if (isDefault(13) || maxLines <= 0) Int.MAX_VALUE else maxLines
            node.onTextLayout = if (isDefault(15)) null else onTextLayout
        })
        composer.endRestartGroup()
    }
}
