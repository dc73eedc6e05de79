// Stand-in for the nodes Compose Material's Text, Icon, LinearProgressIndicator, Divider, Button,
// IconButton and ModalBottomSheetLayout emit, as the text view shows them.
package material

import font.FontWeight
import graphics.GraphicsHelpers
import measure.SizeUnit
import node.LayoutNode

internal fun hexColor(color: Long): String = String.format("#%08X", GraphicsHelpers.toArgb(color))

/** Colour 16 (Color.Unspecified) and 0 (what callers pass when they give none) mean "no colour of its own". */
internal fun isDefaultColor(color: Long): Boolean = color == 16L || color == 0L

internal fun formatNumber(value: Float): String {
    val rounded = Math.round(value * 100f) / 100f
    return if (rounded == rounded.toLong().toFloat()) rounded.toLong().toString() else rounded.toString()
}

class TextNode internal constructor() : LayoutNode() {
    var text: String = ""

    /** Packed TextUnit; unit type 0 = unspecified. */
    var fontSize: Long = 0L
    var color: Long = 16L
    var fontWeight: FontWeight? = null
    var fontFamily: Any? = null
    var maxLines: Int = Int.MAX_VALUE
    var softWrap: Boolean = true
    var onTextLayout: Function1<*, *>? = null

    /** Font size in sp (14 when unspecified). */
    val sizeSp: Float
        get() = if ((fontSize and 0xFF00000000L) == 0L) 14f else SizeUnit.magnitude(fontSize)

    override fun describe(): String {
        val colorText = if (isDefaultColor(color)) "default" else hexColor(color)
        return "Text \"" + text + "\" size=" + formatNumber(sizeSp) + "sp color=" + colorText
    }
}

class IconNode internal constructor() : LayoutNode() {
    var resourceName: String = ""
    var tint: Long = 16L

    override fun describe(): String =
        "Icon " + resourceName + (if (isDefaultColor(tint)) "" else " tint=" + hexColor(tint))
}

class ProgressNode internal constructor() : LayoutNode() {
    var progress: Float = 0f
    var color: Long = 16L

    override fun describe(): String =
        "Progress " + String.format(java.util.Locale.ROOT, "%.2f", progress) +
            (if (isDefaultColor(color)) "" else " color=" + hexColor(color))
}

class DividerNode internal constructor() : LayoutNode() {
    var color: Long = 16L

    override fun describe(): String = "Divider" + (if (isDefaultColor(color)) "" else " color=" + hexColor(color))
}

/** A clickable with no content of its own stands for a star button. */
class IconButtonNode internal constructor() : LayoutNode() {
    override fun describe(): String = "IconButton"
}

class SheetNode internal constructor() : LayoutNode() {
    var background: Long = 0L

    override fun describe(): String = "Sheet" + (if (isDefaultColor(background)) "" else " bg=" + hexColor(background))
}
