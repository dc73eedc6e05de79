// Stand-in for Compose's Activity.setContent and its AndroidComposeView host: composes the content
// at once and again on the main looper after snapshot state writes, lays out and draws the node
// tree, and keeps a plain text view of it that tests can read and tap.
package host

import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.LocalContext
import clicks.ClickHandler
import composition.ComposableBlock
import fonts.FontFamilyName
import graphics.GraphicsHelpers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineScope
import layouts.RowPolicy
import material.IconButtonNode
import material.IconNode
import material.SheetState
import material.TextNode
import modifier.BackgroundPiece
import modifier.DrawPiece
import modifier.ModifierElementWrapper
import modifier.PaddingPiece
import modifier.SizePiece
import node.DrawContentScope
import node.LayoutNode
import runtime.Composer
import textmodel.LayoutResult
import textmodel.Paragraphs
import java.util.concurrent.atomic.AtomicBoolean

object ComposeHost {
    private var current: HostedComposition? = null

    /** Composes [content] now (LocalContext = [activity]) and again after every snapshot state write. */
    @JvmStatic
    fun setContent(activity: Activity, content: ComposableBlock) {
        current?.dispose()
        val composition = HostedComposition(activity, content)
        current = composition
        composition.runPass()
    }

    /** The text view of the last pass: one line per shown node, two spaces of indent per level. */
    @JvmStatic
    fun text(): String = current?.text ?: ""

    /** Clicks the first enabled clickable labelled [label]; false when there is none. */
    @JvmStatic
    fun tap(label: String): Boolean {
        val target = current?.clickables?.firstOrNull { it.label == label && it.handler.enabled } ?: return false
        return target.handler.click()
    }

    /** Clicks the [index]-th clickable of the text view (0-based); false when missing or disabled. */
    @JvmStatic
    fun tapAt(index: Int): Boolean {
        val target = current?.clickables?.getOrNull(index) ?: return false
        return target.handler.click()
    }

    /** A tap outside the shown bottom sheet; true when the sheet agreed to hide. */
    @JvmStatic
    fun tapOutsideSheet(): Boolean {
        val sheet = current?.sheets?.lastOrNull() ?: return false
        return sheet.tapOutside()
    }

    /** Runs the last back handler registered (while enabled) in the last pass; false when none. */
    @JvmStatic
    fun back(): Boolean {
        val handler = current?.backHandlers?.lastOrNull() ?: return false
        handler.invoke()
        return true
    }
}

internal class ClickTarget(val label: String, val handler: ClickHandler)

internal class HostedComposition(private val activity: Activity, private val content: ComposableBlock) {
    private val handler = Handler(Looper.getMainLooper())
    private val job = SupervisorJob()
    private val root = LayoutNode()
    private val composer = Composer(root, handler.asCoroutineDispatcher("ComposeHost") + job)
    private val pending = AtomicBoolean(false)

    @Volatile
    private var disposed = false
    private val observer: ObserverHandle = Snapshot.registerGlobalWriteObserver { onWrite() }

    var text: String = ""
        private set
    var clickables: List<ClickTarget> = emptyList()
        private set
    var backHandlers: List<Function0<*>> = emptyList()
        private set
    var sheets: List<SheetState> = emptyList()
        private set

    private fun onWrite() {
        schedule()
    }

    /** Posts one pass to the main looper unless one is already waiting. */
    private fun schedule() {
        if (disposed) return
        if (pending.compareAndSet(false, true)) {
            handler.post {
                if (!disposed) runPass()
            }
        }
    }

    fun runPass() {
        pending.set(false)
        pass()
    }

    private fun pass() {
        Snapshot.sendApplyNotifications()
        composer.compose(mapOf(LocalContext to activity)) { c -> content.invoke(c, 0) }
        backHandlers = ArrayList(composer.backHandlers)
        sheets = composer.passExtras.filterIsInstance<SheetState>()
        val metrics = activity.resources.displayMetrics
        layout(root, metrics.widthPixels, metrics.density, metrics.scaledDensity)
        draw(root)
        val out = ArrayList<String>()
        val clicks = ArrayList<ClickTarget>()
        for (child in root.children) render(child, 0, out, clicks)
        text = out.joinToString("\n")
        clickables = clicks
    }

    fun dispose() {
        disposed = true
        observer.dispose()
        CoroutineScope(job).cancel()
        composer.dispose()
    }

    // ---- layout: widths only, top down ----

    private fun layout(node: LayoutNode, available: Int, density: Float, scaledDensity: Float) {
        node.width = available
        var inner = available.toFloat()
        for (piece in node.modifier.pieces()) {
            when (piece) {
                is SizePiece -> piece.widthDp?.let { inner = minOf(inner, it * density) }
                is PaddingPiece -> inner -= 2 * piece.horizontalDp * density
            }
        }
        node.contentWidth = maxOf(0, inner.toInt())
        if (node.measurePolicy is RowPolicy) {
            val total = node.children.sumOf { weightOf(it).toDouble() }
            for (child in node.children) {
                val weight = weightOf(child)
                val width = if (weight > 0f) (node.contentWidth * weight / total).toInt() else node.contentWidth
                layout(child, width, density, scaledDensity)
            }
        } else {
            for (child in node.children) layout(child, node.contentWidth, density, scaledDensity)
        }
        if (node is TextNode) measureText(node, scaledDensity)
    }

    private fun weightOf(node: LayoutNode): Float =
        node.modifier.pieces().filterIsInstance<LayoutWeightElement>().lastOrNull()?.weight ?: 0f

    private fun measureText(node: TextNode, scaledDensity: Float) {
        // Measured at 1 px with linear metrics, then scaled to the font size in px.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG)
        val sizePx = node.sizeSp * scaledDensity
        paint.textSize = 1f
        val family = (node.fontFamily as? FontFamilyName)?.name
        val base = if (family != null) Typeface.create(family, Typeface.NORMAL) else Typeface.DEFAULT
        val weight = node.fontWeight?.weight ?: 400
        paint.typeface = Typeface.create(base, weight.coerceIn(1, 1000), false)
        val required = paint.measureText(node.text) * sizePx
        val metrics = paint.fontMetrics
        val height = Math.ceil(((metrics.descent - metrics.ascent) * sizePx).toDouble()).toInt()
        val onTextLayout = node.onTextLayout ?: return
        val size = (node.contentWidth.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
        @Suppress("UNCHECKED_CAST")
        (onTextLayout as Function1<Any?, Any?>).invoke(LayoutResult(size, Paragraphs(required)))
    }

    // ---- draw: a drawWithContent piece that does not call drawContent hides the node ----

    private fun draw(node: LayoutNode) {
        var drawn = true
        for (piece in node.modifier.pieces()) {
            if (piece !is DrawPiece) continue
            var called = false
            val scope = DrawContentScope { called = true }
            @Suppress("UNCHECKED_CAST")
            (piece.onDraw as Function1<Any?, Any?>).invoke(scope)
            if (!called) drawn = false
        }
        node.drawn = drawn
        if (drawn) for (child in node.children) draw(child)
    }

    // ---- text view ----

    private fun render(node: LayoutNode, depth: Int, out: MutableList<String>, clicks: MutableList<ClickTarget>) {
        if (!node.drawn) return
        val pieces = node.modifier.pieces()
        val click = pieces.filterIsInstance<ModifierElementWrapper>().map { it.element }.filterIsInstance<ClickHandler>().firstOrNull()
        val background = pieces.filterIsInstance<BackgroundPiece>().firstOrNull()
        val line = StringBuilder("  ".repeat(depth))
        if (click != null) {
            val label = labelOf(node)
            clicks.add(ClickTarget(label, click))
            line.append("Clickable \"").append(label).append("\" ").append(if (click.enabled) "enabled" else "disabled")
        } else {
            line.append(node.describe())
        }
        if (background != null) line.append(" bg=").append(String.format("#%08X", GraphicsHelpers.toArgb(background.color)))
        out.add(line.toString())
        for (child in node.children) render(child, depth + 1, out, clicks)
    }

    /** A clickable's label: its first text, else its first icon's drawable name, else "star" for a bare icon button. */
    private fun labelOf(node: LayoutNode): String =
        firstOf(node, TextNode::class.java)?.text ?: firstOf(node, IconNode::class.java)?.resourceName ?: if (node is IconButtonNode) "star" else ""

    private fun <T : LayoutNode> firstOf(node: LayoutNode, type: Class<T>): T? {
        if (type.isInstance(node)) return type.cast(node)
        for (child in node.children) {
            val found = firstOf(child, type)
            if (found != null) return found
        }
        return null
    }
}
