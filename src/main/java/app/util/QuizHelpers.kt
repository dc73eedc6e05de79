/*
 * Holds stand-alone helpers and the quiz screen's composables. The helpers cover numeric and
 * string utilities (cube root, capacity growth, lenient formatting, float formatting, bounds
 * checks) and Android text helpers that place ellipses, pick text direction and add spans or
 * padding. Others adapt coroutine contexts and futures, suspend on pointer input, compute layout
 * bounds, and check permissions, emoji font providers, handlers and a shared loader thread.
 * QuestionScreen lays out ScoreBoard, QuestionText and AnswerList; AnswerList wraps AnswerGrid,
 * which emits one AnswerOption per choice, each drawing its label through RenderText. ResultDialog
 * uses RatingRow, which uses StarIcon, and MenuDrawer stands apart. Each composable folds its
 * parameters into a changed bitmask, skips when every slot is unchanged, and stores a restart
 * lambda holding its arguments.
 */
@file:JvmName("QuizHelpers")

package app.util

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.graphics.Paint
import android.icu.text.DecimalFormatSymbols
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Layout
import android.text.Spannable
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.play_billing.C1_2
import com.mivonix.countblitz.R
import compat.Api28Impl
import compat.OpPackageHelper
import composeutils.ComposeUtils
import coordinates.LayoutCoordinates
import kotlinx.coroutines.Deferred
import coroutines.Builders as Launchers
import coroutines.SuspendContinuation
import dynamite.LoaderThread
import emoji.FontRequestConfig
import emoji.FontRequestLoader
import emoji.SignatureHelperApi28
import font.FontWeight
import fonts.AppFonts
import futures.Completer
import futures.CompleterFuture
import futures.ResolvableFuture
import geometry.Offsets
import geometry.Rect
import gestures.ScopedBlock
import graphics.ColorOps
import graphics.GraphicsHelpers
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.pow
import composition.ComposableBlock as ComposableLambda
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.RowPolicies
import layouts.WeightModifiers
import material.ButtonDefaultsHolder
import material.Buttons
import material.IconButtons
import material.Icons
import material.ProgressIndicators
import material.TextComponents
import material.Typography
import material.TypographyLocals
import menuui.CloseLambda
import menuui.CloseMenuLambda
import menuui.MenuSheetLambda
import menuui.OpenMenuLambda
import menuui.RateLambda
import menuui.ScreenLambdas
import menuui.StarRestart
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Modifier
import modifier.ModifierElementWrapper
import modifier.ModifierMaterializer
import node.NodeCoordinator
import node.NodeSetters
import pointer.PointerChange
import pointer.PointerHandler
import pointer.PointerInputNode
import pointer.PointerPass
import precompute.TextMetricsParams
import provider.FontRequest
import quiz.FailState
import state.GameState
import app.ui.ContentComposable
import app.ui.AnswerOptionComposable
import app.ui.ActionRunner
import app.ui.ListLambda
import app.ui.ScoreOrTextComposable
import app.ui.DialogComposable
import app.ui.ScreenComposable
import app.ui.RenderTextComposable
import app.ui.EventHandler
import runtime.CancellationListener
import runtime.CompletionListener
import runtime.Composer
import runtime.ComposerConstants
import runtime.StateBox as MutableState
import runtime.RuntimeHelpers
import runtime.ScopeHolder
import runtime.SnapshotPolicy
import semantics.SemanticsConfig
import semantics.SemanticsKey
import shapes.CornerSizeDp
import shapes.RoundedShape
import signatures.SignatureHelper
import style.TextAlignValue
import support.SharedHelpers
import tags.ViewTagState
import tasks.DeferredTask
import text.ParagraphInfo
import theme.MenuContent
import app.game.GameViewModel
import theme.MenuStates
import app.game.ThemeColors as QuizColors
import app.game.Callbacks
import units.Density
import measure.SizeUnit as TextUnit
import units.TextUnitTypes
import clicks.ClickHandler
import widget.CompatTextView

fun isIntEqual(a: Int, b: Int): Boolean = a == b

fun isIntEqualFallback(a: Int, b: Int): Boolean = a == b

/**
 * Fast cube root: bit-level initial estimate refined by two Newton steps.
 */
fun cbrt(v: Float): Float {
    // Builds a first guess by integer arithmetic on the float's raw bits: they are divided by
    // three and a fixed bias is added, which lands near the cube root without any floating-point
    // call. The next two lines sharpen the guess.
    val estimate = java.lang.Float.intBitsToFloat(
        ((java.lang.Float.floatToRawIntBits(v).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
    )
    // Newton step for x^3 = v, written as x' = x - (x - v/x^2)/3. For v = 8 and a guess of 2.1,
    // v/x^2 is about 1.814, so x' is about 2.1 - 0.286/3 = 2.005.
    val refined = estimate - (estimate - v / (estimate * estimate)) * 0.33333334f
    // A second, identical step. Newton's method roughly squares the relative error each time, so a
    // fixed two steps are taken with no loop or tolerance check.
    return refined - (refined - v / (refined * refined)) * 0.33333334f
}

/**
 * Maps a character offset to the index of the ParagraphInfo whose [startIndex, endIndex) range
 * holds it, by binary search. The list must be sorted and non-empty, because last() throws on an
 * empty list.
 */
fun findLineContainingOffset(offset: Int, layout: ArrayList<ParagraphInfo>): Int {
    val lastLineEnd = layout.last().endIndex
    // Offsets up to and including the last end pass this check. The end itself lies in no
    // half-open range, so for ranges [0,5) and [5,9) an offset of 9 yields binarySearch's
    // not-found value -(2+1) = -3 rather than an index.
    require(offset <= layout.last().endIndex) {
        "Index $offset should be less or equal than last line's end $lastLineEnd"
    }

    // The comparator places the probed range relative to the offset: 1 if it starts after it, -1
    // if it ends at or before it, 0 if it contains it. With the ranges above, offset 6 against
    // [0,5) gives -1 and against [5,9) gives 0.
    return layout.binarySearch { lineRange ->
        when {
            lineRange.startIndex > offset -> 1
            lineRange.endIndex <= offset -> -1
            else -> 0
        }
    }
}

/**
 * Same search keyed on line indices [startLineIndex, endLineIndex) instead of character offsets.
 * There is no bounds precondition, so a line outside every range gives a negative insertion-point
 * result instead of an exception.
 */
fun findLineContainingIndex(offset: Int, layout: ArrayList<ParagraphInfo>): Int {
    return layout.binarySearch { lineRange ->
        when {
            lineRange.startLineIndex > offset -> 1
            lineRange.endLineIndex <= offset -> -1
            else -> 0
        }
    }
}

/**
 * Climbs parentCoordinates to the topmost coordinates. If that root is a NodeCoordinator, it then
 * follows wrappedBy links to the last coordinator in that chain; a root of any other kind is
 * returned as is. getLayoutBounds uses the result as the frame its bounds are measured in.
 */
fun findTailNode(head: LayoutCoordinates): LayoutCoordinates {
    var root = head
    var parent = head.parentCoordinates()
    while (parent != null) {
        root = parent
        parent = root.parentCoordinates()
    }
    val coordinator = root as? NodeCoordinator ?: return root
    var tail: NodeCoordinator = coordinator
    var next = coordinator.wrappedBy
    while (next != null) {
        tail = next
        next = tail.wrappedBy
    }
    return tail
}

/**
 * Treats a single element as a whole context: it is returned only when its key matches exactly,
 * otherwise the result is null, with no lookup beyond this element.
 */
fun getElementOrNull(
    element: CoroutineContext.Element,
    key: CoroutineContext.Key<*>
): CoroutineContext.Element? {
    if (element.key == key) {
        return element
    }

    return null
}

/**
 * Horizontal shift for a left-to-right ellipsized line whose left edge lies before 0; every other
 * line gets 0.
 */
fun computeEllipsisOffsetStart(
    layout: Layout,
    line: Int,
    ellipsisLayout: Paint
): Float {
    val delta = layout.getLineLeft(line)
    if ((layout.getEllipsisCount(line) > 0) &&
        (layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT) &&
        (delta < 0.0F)
    ) {
        val lineStart = layout.getLineStart(line)
        val start = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
        // delta1 is the span from the line's left edge to where the ellipsis begins. Adding the
        // measured ellipsis glyph width gives e, the width of the visible text plus the ellipsis.
        val delta1 = start - delta
        val e = ellipsisLayout.measureText("\u2026") + delta1
        val alignment = layout.getParagraphAlignment(line)
        // Only ALIGN_CENTER takes the centered formula; normal, opposite or null alignment take
        // the right-aligned one. Example: width 100, line left -20, ellipsis at x 60 and glyph
        // width 10 give e = 90. Centered returns 5 + 20 = 25, otherwise 10 + 20 = 30.
        return if (when (alignment) {
                Layout.Alignment.ALIGN_CENTER -> 1
                else -> -1
            } == 1) {
            (layout.width - e) / 2f + Math.abs(delta)
        } else {
            layout.width - e + Math.abs(delta)
        }
    } else {
        return 0.0F
    }
}

/**
 * Mirror of computeEllipsisOffsetStart for right-to-left paragraphs. Only an ellipsized RTL line
 * whose right edge extends past the layout width is shifted, and the result is then normally
 * negative.
 */
fun computeEllipsisOffsetEnd(
    layout: Layout,
    line: Int,
    ellipsisLayout: Paint
): Float {
    val ellipsisCount = layout.getEllipsisCount(line)
    if (ellipsisCount > 0) {
        val dir = layout.getParagraphDirection(line)
        if (dir == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
            val lineStart = layout.getLineStart(line)
            val start = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
            // delta runs from the ellipsis start to the line's right edge, so e is that run plus
            // the ellipsis glyph. Example: width 100, line right 120, ellipsis at 40 and glyph 10
            // give e = 90. Not centered gives 100 - 120 - 10 = -30; centered gives 100 - 120 - 5 =
            // -25.
            val delta = layout.getLineRight(line) - start
            val e = ellipsisLayout.measureText("\u2026") + delta
            val alignment = layout.getParagraphAlignment(line)
            // A null alignment counts as not centered.
            val isAlignCenter = alignment != null && when (alignment) {
                Layout.Alignment.ALIGN_CENTER -> 1
                else -> 0
            } == 1
            return if (isAlignCenter) {
                layout.width - layout.getLineRight(line) - (layout.width - e) / 2.0f
            } else {
                layout.width - layout.getLineRight(line) - (layout.width - e)
            }
        }
    }
    return 0.0F
}

/**
 * Returns whatever props.get yields for key, so an absent key gives null.
 */
fun getCompositionValue(g: SemanticsConfig, key: SemanticsKey): Any? {
    var any = g.props.get(key)
    if (any == null) {
        any = null
    }

    return any
}

/**
 * Lazily attaches one ViewTagState per view under a fixed tag id, so repeated calls on the same
 * view share one instance. That id must not be used for other tags on the same view.
 */
fun getOrCreateTagState(view: View): ViewTagState {
    var tagState = view.getTag(2131296479) as ViewTagState?
    if (tagState == null) {
        tagState = ViewTagState()
        view.setTag(2131296479, tagState)
    }

    return tagState
}

/**
 * Builds text-measuring parameters that match the ones the TextView lays out with. From API 28
 * Api28Impl reads them from the view; below that, paint, direction heuristic, break strategy and
 * hyphenation frequency are gathered by hand.
 */
fun createTextLayoutParams(
    textView: CompatTextView
): TextMetricsParams {
    if (Build.VERSION.SDK_INT >= 28) {
        return TextMetricsParams(Api28Impl.getTextMetricsParams(textView))
    } else {
        // The paint is copied so that later changes to the view's paint don't alter the returned
        // parameters.
        val textPaint = TextPaint(textView.getPaint())
        var directionHeuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val breakStrategy = textView.getBreakStrategy()
        val hyphenationFrequency = textView.getHyphenationFrequency()

        // Password fields always measure left to right, whatever the locale or text direction.
        if (textView.getTransformationMethod() is PasswordTransformationMethod) {
            directionHeuristic = TextDirectionHeuristics.LTR
        } else if (Build.VERSION.SDK_INT >= 28 && (textView.getInputType() and 15) == 3) {
            val str = Api28Impl.getDigitStrings(DecimalFormatSymbols.getInstance(textView.getTextLocale()))
            val digitStrings = str[0]
            val directionality = Character.getDirectionality(digitStrings.codePointAt(0))
            directionHeuristic = if ((directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT) || (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)) {
                TextDirectionHeuristics.RTL
            } else {
                TextDirectionHeuristics.LTR
            }
        } else {
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. It matters only when textDirection
            // does not fix a heuristic.
            val isRtl = textView.getLayoutDirection() == 1
            // Cases 2 to 7 are the View TEXT_DIRECTION_ANY_RTL, LTR, RTL, LOCALE, FIRST_STRONG_LTR
            // and FIRST_STRONG_RTL values, each mapped to the matching heuristic. Any other value,
            // such as inherit or first-strong, keeps FIRSTSTRONG_LTR unless the view is laid out
            // right to left.
            when (textView.getTextDirection()) {
                2 -> {
                    directionHeuristic = TextDirectionHeuristics.ANYRTL_LTR
                }
                3 -> {
                    directionHeuristic = TextDirectionHeuristics.LTR
                }
                4 -> {
                    directionHeuristic = TextDirectionHeuristics.RTL
                }
                5 -> {
                    directionHeuristic = TextDirectionHeuristics.LOCALE
                }
                6 -> {
                    directionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
                }
                7 -> {
                    directionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
                else -> {
                    if (isRtl) {
                        directionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                }
            }
        }

        return TextMetricsParams(
            textPaint, directionHeuristic, breakStrategy, hyphenationFrequency
        )
    }
}


/**
 * Substitutes each %s in str with the next argument and never throws for a bad argument. A null
 * becomes the text null. A toString that throws is logged as a warning and replaced by a marker
 * naming the object's class, its identity hash and the exception class.
 */
fun lenientFormat(str: String, vararg args: Any?): String {
    for (i in args.indices) {
        val arg = args[i]
        (args as Array<Any?>)[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // Sized for the template plus about 16 characters per argument; the builder grows if that is
    // too small.
    val sb = StringBuilder(str.length + (args.size * 16))
    var templateStart = 0
    var i = 0
    // Consumes placeholders left to right and stops when either arguments or placeholders run out.
    // Surplus %s markers stay literal: lenientFormat("%s and %s", 1) gives "1 and %s".
    while (i < args.size) {
        val placeholderStart = str.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }

        sb.append(str, templateStart, placeholderStart)
        sb.append(args[i])
        // Skips past the two characters of %s.
        templateStart = placeholderStart + 2
        i++
    }

    sb.append(str, templateStart, str.length)
    // Arguments left without a placeholder are appended in brackets, so lenientFormat("a %s", 1,
    // 2, 3) gives "a 1 [2, 3]".
    if (i < args.size) {
        sb.append(" [")
        sb.append(args[i])
        i++
        while (i < args.size) {
            sb.append(", ")
            sb.append(args[i])
            i++
        }

        sb.append(']')
    }

    return sb.toString()
}


/**
 * Returns a capacity large enough to hold cap entries at a 0.75 load factor. Below 3 it adds one;
 * below 2^30 it computes cap / 0.75 + 1 and truncates, so 12 gives 17; from 2^30 it saturates at
 * Int.MAX_VALUE. Negative input is returned unchanged.
 */
fun growCapacity(cap: Int): Int {
    var newCapacity = cap
    if (cap >= 0) {
        if (cap < 3) {
            newCapacity = cap + 1
        } else if (cap < 1073741824) {
            newCapacity = (cap / 0.75f + 1.0f).toInt()
        } else {
            newCapacity = Int.MAX_VALUE
        }
    }

    return newCapacity
}


/**
 * Alternates characters from first and second, starting with first. first must be the same length
 * as second or exactly one longer, otherwise IllegalArgumentException is thrown. Example: "abc"
 * and "xy" give "axbyc", while "ab" and "abc" are rejected.
 */
fun interleaveStrings(first: String, second: String): String {
    val diff = first.length - second.length
    if (diff < 0 || diff > 1) {
        throw IllegalArgumentException("Invalid input received")
    }

    val sb = StringBuilder(first.length + second.length)
    for (i in 0 until first.length) {
        sb.append(first[i])
        // When first is one longer, its last character has no partner, so the read from second is
        // guarded.
        if (second.length > i) {
            sb.append(second[i])
        }
    }

    return sb.toString()
}

/**
 * Single-element form of key removal: removing the element's own key leaves an empty context, and
 * any other key leaves the element unchanged.
 */
fun removeKeyFromContext(
    element: CoroutineContext.Element,
    key: CoroutineContext.Key<*>
): CoroutineContext {
    return if (element.key == key) {
        EmptyCoroutineContext
    } else {
        element
    }
}

/**
 * An empty context short-circuits to the element itself. Otherwise context is folded over with
 * element as the starting accumulator.
 */
@Suppress("UNCHECKED_CAST")
fun addContext(
    element: CoroutineContext.Element,
    context: CoroutineContext
): CoroutineContext {
    return if (context != EmptyCoroutineContext) {
        context.fold(
            element as CoroutineContext,
            g3.b_2(1) as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext
        )
    } else {
        element
    }
}

/**
 * Copies each pair into the map in array order, so a later pair with the same first value replaces
 * the earlier one. The map is changed in place.
 */
fun putPairs(hashMap: HashMap<Any?, Any?>, pairs: Array<out Pair<*, *>>) {
    for (pair in pairs) {
        hashMap.put(pair.first, pair.second)
    }
}

/**
 * Adds a ForegroundColorSpan over [start, end). Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
 * text inserted at either boundary does not take the color.
 */
fun applyColorSpan(
    annotatedString: Spannable,
    color: Long,
    start: Int,
    end: Int
) {
    // 16L is the packed value of an unspecified color
    if (color != 16L) {
        annotatedString.setSpan(
            ForegroundColorSpan(GraphicsHelpers.toArgb(color)),
            start,
            end,
            33
        )
    }
}

/**
 * Sets the distance from the view's top to the first baseline; negative values throw. From API 28
 * the Api28Impl setter does the work.
 */
fun applyTopPadding(textView: TextView, topPadding: Int) {
    if (topPadding < 0) {
        throw IllegalArgumentException()
    }
    if (Build.VERSION.SDK_INT >= 28) {
        Api28Impl.setFirstBaselineToTopHeight(textView, topPadding)
    } else {
        // The font's top (with font padding) or ascent (without) is a negative offset from the
        // baseline, so padding = topPadding + extraPadding. Example: ascent -30 and topPadding 40
        // give 10 px of top padding. A topPadding of 30 or less changes nothing, because the
        // padding would not be positive.
        val fontMetricsInt = textView.getPaint().getFontMetricsInt()
        val extraPadding = (if (textView.getIncludeFontPadding()) {
            fontMetricsInt.top
        } else {
            fontMetricsInt.ascent
        })
        if (topPadding > Math.abs(extraPadding)) {
            textView.setPadding(
                textView.getPaddingLeft(),
                topPadding + extraPadding,
                textView.getPaddingRight(),
                textView.getPaddingBottom()
            )
        }
    }
}

/**
 * Chooses the span by the unit type packed in fontSize. One type is converted to pixels through
 * density and rounded into an AbsoluteSizeSpan; the other uses the magnitude as a RelativeSizeSpan
 * multiplier. Any other unit type adds no span.
 */
fun applyFontSizeSpan(
    annotatedString: Spannable,
    fontSize: Long,
    density: Density,
    start: Int,
    end: Int
) {
    val classUnit = TextUnit.type(fontSize)
    if (TextUnitTypes.equalsType(classUnit, 4294967296L)) {
        annotatedString.setSpan(
            AbsoluteSizeSpan(
                density.toPx(fontSize).roundToInt(),
                false
            ),
            start,
            end,
            33
        )
    } else if (TextUnitTypes.equalsType(classUnit, 8589934592L)) {
        annotatedString.setSpan(
            RelativeSizeSpan(TextUnit.magnitude(fontSize)),
            start,
            end,
            33
        )
    }
}

/**
 * Bottom counterpart of applyTopPadding, with no API branch. The font's bottom or descent is
 * positive below the baseline, so padding = bottomPadding - extraPadding. Example: descent 8 and
 * bottomPadding 20 give 12 px; values of 8 or less leave the padding unchanged.
 */
fun applyBottomPadding(textView: TextView, bottomPadding: Int) {
    if (bottomPadding < 0) {
        throw IllegalArgumentException()
    }
    val fontMetricsInt = textView.getPaint().getFontMetricsInt()
    val extraPadding = (if (textView.getIncludeFontPadding()) {
        fontMetricsInt.bottom
    } else {
        fontMetricsInt.descent
    })
    if (bottomPadding > Math.abs(extraPadding)) {
        textView.setPadding(
            textView.getPaddingLeft(),
            textView.getPaddingTop(),
            textView.getPaddingRight(),
            bottomPadding - extraPadding
        )
    }
}


/**
 * Throws only when result is a c3.j_2, the type createFailure builds; any other value, null
 * included, passes silently.
 */
fun throwOnFailure(result: Any?) {
    if (result is c3.j_2) {
        throw result.n
    }
}

/**
 * The new map keeps the source map's iteration order, and adding or removing entries in one map
 * does not affect the other.
 */
fun <K, V> copyToLinkedHashMap(linkMap: Map<K, V>): LinkedHashMap<K, V> {
    return LinkedHashMap(linkMap)
}

/**
 * Rounds to one decimal place, since decimalPlaces is always max(1, 0) = 1, and returns
 * Float.toString of the result. NaN and the two infinities are spelled out first.
 */
fun formatFloat(v: Float): String {
    if (v.isNaN()) {
        return "NaN"
    }
    if (v.isInfinite()) {
        return if (v < 0f) "-Infinity" else "Infinity"
    }

    val decimalPlaces = max(1, 0)
    val pow10 = 10f.toDouble().pow(decimalPlaces.toDouble()).toFloat()
    // Example: 2.46 scales to 24.6, whose fractional part .6 is at least .5, so it rounds up to 25
    // and gives "2.5". 2.44 scales to 24.4, truncates to 24 and gives "2.4".
    val scaled = v * pow10
    val rounded = if (scaled - scaled.toInt() >= 0.5f) scaled.toInt() + 1
    else scaled.toInt()
    val result = rounded / pow10
    return if (decimalPlaces > 0) {
        result.toString()
    } else {
        result.toInt().toString()
    }
}

/**
 * Returns the context class loader of a shared thread named GmsDynamite, found or created inside a
 * ThreadGroup named dynamiteLoader under the main thread's group. The whole function is
 * synchronized, and its result is cached in dynamiteClassLoader. A cached null does not stop the
 * search, which runs again on the next call.
 */
@Synchronized
fun getDynamiteClassLoader(): ClassLoader? {
    if (dynamiteClassLoader == null) {
        var thread = dynamiteThread
        var loader: ClassLoader? = null

        if (thread == null) {
            val mainGroup: ThreadGroup? =
                Looper.getMainLooper().getThread().threadGroup
            if (mainGroup != null) {
                // Group and thread lookup also holds a lock on Void's Class object, shared with
                // any other code that locks on that object.
                synchronized(Void::class.java) {
                    try {
                        val groupCount = mainGroup.activeGroupCount()
                        val threadGroups = arrayOfNulls<ThreadGroup>(groupCount)
                        mainGroup.enumerate(threadGroups)
                        var group: ThreadGroup? = null
                        for (i in 0 until groupCount) {
                            val candidate = threadGroups[i]!!
                            if ("dynamiteLoader" == candidate.name) {
                                group = candidate
                                break
                            }
                        }

                        // An existing dynamiteLoader group is reused; otherwise a new one is
                        // created as a child of the main group.
                        val loaderGroup: ThreadGroup =
                            group ?: ThreadGroup(mainGroup, "dynamiteLoader")

                        val threadCount = loaderGroup.activeCount()
                        val threads = arrayOfNulls<Thread>(threadCount)
                        loaderGroup.enumerate(threads)
                        for (i in 0 until threadCount) {
                            val candidate = threads[i]!!
                            if ("GmsDynamite" == candidate.name) {
                                thread = candidate
                                break
                            }
                        }

                        // When no GmsDynamite thread exists, a LoaderThread is created in the
                        // group, its context class loader is cleared and it is started. The loader
                        // read below is whatever that thread then holds.
                        if (thread == null) {
                            val created = LoaderThread(loaderGroup, "GmsDynamite")
                            thread = created
                            created.contextClassLoader = null
                            created.start()
                        }
                    } catch (e: SecurityException) {
                        Log.w(
                            "DynamiteLoaderV2CL",
                            "Failed to enumerate thread/threadgroup "
                                    + e.message
                        )
                    }
                }
            }
            // The thread is cached even when null, and a null cache means the search runs again on
            // the next call.
            dynamiteThread = thread
        }
        val currentThread = thread
        if (currentThread != null) {
            // The loader is read while holding the thread's monitor. A SecurityException there is
            // logged and leaves the loader null.
            synchronized(currentThread) {
                try {
                    loader = currentThread.contextClassLoader
                } catch (securityException: SecurityException) {
                    Log.w(
                        "DynamiteLoaderV2CL",
                        "Failed to get thread context classloader "
                                + securityException.message
                    )
                }
            }
        }
        dynamiteClassLoader = loader
    }
    return dynamiteClassLoader
}

/**
 * Loader cached by getDynamiteClassLoader; null means it has not been resolved yet or could not be
 * obtained.
 */
@JvmField var dynamiteClassLoader: ClassLoader? = null

/**
 * GmsDynamite thread cached by getDynamiteClassLoader and used to read the loader.
 */
var dynamiteThread: Thread? = null

/**
 * Draws text at a size held in remembered state, seeded from fontSize on first composition, and
 * hands that state and a ready flag to the draw and layout callbacks. Later fontSize values do not
 * reseed the state, because none of the remembered blocks is keyed on it.
 */
fun RenderText(
    fontSize: Long,
    text: String,
    fontWeight: FontWeight,
    color: Long,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1313139504)
    // Each parameter owns a 3-bit slot in dirty: 4 marks it changed and 2 unchanged. A nonzero
    // slot in changed means the caller already knows, so the comparison is skipped. fontSize uses
    // slot 0 (mask 14), text slot 1 (112), fontWeight slot 2 (896) and color slot 3 (7168).
    var dirty = if ((changed and 6) == 0) (if (composer.changedLong(fontSize)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (composer.changed(text)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (composer.changed(fontWeight)) 256 else 128
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or if (composer.changedLong(color)) 2048 else 1024
    }
    // 1171 selects bit 0 and the low two bits of each slot. 1170 means every slot reads unchanged
    // (2 + 16 + 128 + 1024) with bit 0 clear, and only then may the body be skipped, if the
    // composer allows.
    if (((dirty and 1171) == 1170) && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-1644070543)
        // Remembered values are read in a fixed order, each in its own replace group; reordering
        // them would hand each slot the wrong stored object.
        var sizeBlock = composer.rememberedValue()
        val empty = ComposerConstants.empty
        val policy = SnapshotPolicy.structural
        if (sizeBlock === empty) {
            sizeBlock = RuntimeHelpers.mutableStateOf(TextUnit(fontSize), policy)
            composer.updateRememberedValue(sizeBlock)
        }
        val fittedSize = sizeBlock as MutableState
        composer.end(false)
        composer.startReplaceGroup(-1644068718)
        var readyBlock = composer.rememberedValue()
        if (readyBlock === empty) {
            readyBlock = RuntimeHelpers.mutableStateOf(false, policy)
            composer.updateRememberedValue(readyBlock)
        }
        val ready = readyBlock as MutableState
        composer.end(false)
        val currentSize = (fittedSize.value as TextUnit).packed
        composer.startReplaceGroup(-1644060922)
        var drawBlock = composer.rememberedValue()
        if (drawBlock === empty) {
            drawBlock = ListLambda(0, ready)
            composer.updateRememberedValue(drawBlock)
        }
        val onDraw = drawBlock as Function1<*, *>
        composer.end(false)
        // The text modifier is built from onDraw, and the layout callback below shares fittedSize
        // and ready with it.
        val textModifier = androidx.compose.ui.draw.a_2.b(onDraw)
        val fontFamily = AppFonts.family
        composer.startReplaceGroup(-1644058262)
        var layoutBlock = composer.rememberedValue()
        if (layoutBlock === empty) {
            layoutBlock = EventHandler(fittedSize, 0, ready)
            composer.updateRememberedValue(layoutBlock)
        }
        val onTextLayout = layoutBlock as Function1<*, *>
        composer.end(false)
        // Repacks slots for the text call. Shifting by 3 moves text (slot 1) to slot 0 and color
        // (slot 3) to slot 2, and dirty shl 9 moves fontWeight (slot 2) to slot 5. fontSize's bits
        // are dropped because the size passed is the state's value.
        val shifted = dirty shr 3
        TextComponents.text(
            text, textModifier, color, currentSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 1, 0,
            onTextLayout, null, composer,
            (shifted and 896) or ((shifted and 14) or 1572864) or ((dirty shl 9) and 458752), 200064, 85904
        )
    }
    // When a scope is returned, its updateBlock gets a lambda holding the same arguments and the
    // original changed value, so this call can be rerun on its own.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RenderTextComposable(fontSize, text, fontWeight, color, changed)
    }
}

/**
 * Draws one answer tile: a centered box whose background reports the answer's outcome, clickable
 * while failed is null, with the answer number as bold 48 sp text.
 */
fun AnswerOption(
    element: LayoutWeightElement,
    answer: MutableState,
    answered: MutableState,
    rightAnswer: MutableState,
    onAnswer: Function1<*, *>,
    failed: MutableState,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-38463856)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(element)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (composer.changed(answer)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (composer.changed(answered)) 256 else 128
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or if (composer.changed(rightAnswer)) 2048 else 1024
    }
    if ((changed and 24576) == 0) {
        dirty = dirty or if (composer.changedInstance(onAnswer)) 16384 else 8192
    }
    if ((changed and 196608) == 0) {
        dirty = dirty or if (composer.changed(failed)) 131072 else 65536
    }
    // 74899 covers bit 0 and all six slots; 74898 is every slot unchanged (2 + 16 + 128 + 1024 +
    // 8192 + 65536).
    if (((dirty and 74899) == 74898) && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-993620925)
        val backgroundColor: Long
        // Before answering the tile is neutral. Once answered, it is correct when nothing failed
        // and this tile holds the right answer, and wrong when failed is FailState.wrong and this
        // tile does not. Every other answered tile stays neutral. Example: right answer 7, tile 4
        // and failed wrong give the wrong color.
        if (!(answered.value as Boolean)) {
            backgroundColor = QuizColors.neutral
        } else if (failed.value == null &&
            (rightAnswer.value as Number).toLong() == (answer.value as Number).toLong()
        ) {
            backgroundColor = QuizColors.correct
        } else if (failed.value == FailState.wrong &&
            (rightAnswer.value as Number).toLong() != (answer.value as Number).toLong()
        ) {
            // The wrong branch vibrates for 600 ms at default amplitude (-1) each time composition
            // takes it. API 31 and later reach the vibrator through VibratorManager, older
            // versions through the Vibrator service, and a missing service skips the vibration.
            val context = composer.consume(LocalContext) as Context
            val defaultVibrator: Vibrator?
            if (Build.VERSION.SDK_INT >= 31) {
                val vibratorManager: VibratorManager? = context.getSystemService(VibratorManager::class.java)
                defaultVibrator = vibratorManager?.getDefaultVibrator()
            } else {
                defaultVibrator = context.getSystemService(Vibrator::class.java)
            }
            defaultVibrator?.vibrate(VibrationEffect.createOneShot(600L, -1))
            backgroundColor = QuizColors.wrong
        } else {
            backgroundColor = QuizColors.neutral
        }
        composer.end(false)
        val background = androidx.compose.foundation.a_2.a(
            element.then(b_2.c),
            backgroundColor,
            GraphicsHelpers.rectangleShape
        )
        // Whether the tile can be clicked depends only on failed being null, not on answered.
        val enabled = failed.value == null
        composer.startReplaceGroup(-993603950)
        // The click lambda is rebuilt only when answer (slot 1 equals 32) or onAnswer (slot 4
        // equals 16384) is marked changed; otherwise the stored instance is kept.
        val invalid = ((dirty and 112) == 32) or ((dirty and 57344) == 16384)
        var clickBlock = composer.rememberedValue()
        if (invalid || clickBlock === ComposerConstants.empty) {
            clickBlock = ActionRunner(onAnswer, 0, answer)
            composer.updateRememberedValue(clickBlock)
        }
        val onClick = clickBlock as Function0<*>
        composer.end(false)
        val clickHandler = ClickHandler(enabled, null, null, onClick)
        val clickable = background.then(ModifierElementWrapper(clickHandler))
        val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxCenter, false)
        // Node emission: the layout node is reused or created, then the measure policy,
        // composition locals, compound key hash (only when new or different) and materialized
        // modifier are pushed before children are emitted. end(true) closes the node.
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, clickable)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        RuntimeHelpers.updateNode(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            C1_2.k(keyHash, composer, keyHash, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, materialized, NodeSetters.setModifier)
        val label = (answer.value as Number).toLong().toString()
        // Text color contrasting with the chosen background
        val textColor = when {
            // Checked in order, so the first matching background wins; a background matching none
            // falls back to ColorOps.unspecified.
            ColorOps.colorEquals(backgroundColor, QuizColors.background) -> QuizColors.accent
            ColorOps.colorEquals(backgroundColor, QuizColors.accent) -> QuizColors.neutral
            ColorOps.colorEquals(backgroundColor, QuizColors.neutral) -> QuizColors.accent
            ColorOps.colorEquals(backgroundColor, QuizColors.correct) ||
                ColorOps.colorEquals(backgroundColor, QuizColors.wrong) -> QuizColors.neutral
            else -> ColorOps.unspecified
        }
        // 390 marks fontSize and fontWeight as already known (slot values 6 and 384), so
        // RenderText compares only text and color.
        RenderText(
            ComposeUtils.sp(48),
            label,
            FontWeight.bold,
            textColor,
            composer,
            390
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AnswerOptionComposable(element, answer, answered, rightAnswer, onAnswer, failed, changed)
    }
}

/**
 * Lays out the question page as a top-aligned, horizontally centered column on the background
 * color. It holds ScoreBoard, then QuestionText with weight 1, then AnswerList with weight 1.2, so
 * the answers get 1.2 / 2.2 (about 55%) of the weighted space.
 */
fun QuestionScreen(questionState: GameState, onAnswer: Function1<*, *>, composer: Composer, changed: Int) {
    composer.startRestartGroup(166262691)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(questionState)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (composer.changedInstance(onAnswer)) 32 else 16
    }
    // 19 masks bit 0 plus both parameter slots; 18 means both slots are unchanged (2 + 16).
    if (((dirty and 19) == 18) && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        val screenModifier = androidx.compose.foundation.a_2.a(
            EmptyModifier.instance,
            QuizColors.background,
            GraphicsHelpers.rectangleShape
        )
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(
            Arrangements.top,
            Alignments.horizontalCenter,
            composer,
            0
        )
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, screenModifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        RuntimeHelpers.updateNode(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            C1_2.k(keyHash, composer, keyHash, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, materialized, NodeSetters.setModifier)
        ScoreBoard(questionState.score, questionState.best, composer, 0)
        QuestionText(
            WeightModifiers.weight(1.0f),
            questionState.expression,
            composer,
            0
        )
        // Rewires dirty for AnswerList's parameter order (modifier, onAnswer, questionState).
        // questionState's slot 0 shifts by 6 into slot 2 (mask 896) and onAnswer stays in slot 1
        // (112). The modifier slot is left 0, so AnswerList compares it itself.
        AnswerList(
            WeightModifiers.weight(1.2f),
            onAnswer,
            questionState,
            composer,
            ((dirty shl 6) and 896) or (dirty and 112)
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ScreenComposable(questionState, onAnswer, changed, 1)
    }
}

/**
 * Packs two ints into one Long, with high in the upper 32 bits. low is masked so its sign bit
 * cannot fill the upper half: packInts(3, -1) is 0x00000003FFFFFFFF, whereas without the mask the
 * result would be -1.
 */
fun packInts(high: Int, low: Int): Long {
    return (high.toLong() shl 32) or (4294967295L and low.toLong())
}

/**
 * Shows progress as a linear bar filled to progress / 15, so 6 gives 0.4. Values above 15 give a
 * fraction above 1.
 */
fun ScoreProgress(modifier: Modifier, progress: MutableState, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1704907181)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (composer.changed(progress)) 32 else 16
    }
    if (((dirty and 19) == 18) && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        val fillModifier = modifier.then(b_2.c)
        ProgressIndicators.linearProgress(
            (progress.value as Number).toFloat() / 15.0f,
            fillModifier,
            QuizColors.correct,
            0L,
            0,
            composer,
            384
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ScoreOrTextComposable(modifier, progress, changed, 0)
    }
}

/**
 * Wraps content in a drawer whose open state follows model.menuState. A coroutine scope is
 * remembered once. Each composition then launches a coroutine that opens the drawer when the state
 * is MenuStates.open and closes it otherwise.
 */
fun MenuDrawer(model: GameViewModel, content: ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(-806540778)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(model)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 32 else 16
    }
    if (((dirty and 19) == 18) && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        var holderBlock = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (holderBlock === empty) {
            val compositionScope = RuntimeHelpers.createCompositionScope(composer)
            val holder = ScopeHolder(compositionScope)
            composer.updateRememberedValue(holder)
            holderBlock = holder
        }
        val coroutineScope = (holderBlock as ScopeHolder).scope
        composer.startReplaceGroup(591249993)
        // The state-change confirmer is rebuilt whenever the scope or the model instance changes.
        val invalid = composer.changedInstance(coroutineScope) or composer.changedInstance(model)
        var confirmBlock = composer.rememberedValue()
        if (invalid || confirmBlock === empty) {
            confirmBlock = EventHandler(coroutineScope, 2, model)
            composer.updateRememberedValue(confirmBlock)
        }
        val confirmStateChange = confirmBlock as Function1<*, *>
        composer.end(false)
        val drawerState = androidx.compose.material.a_2.c(confirmStateChange, composer, 10)
        val menuState = ComposeUtils.collectAsState(model.menuState, composer)
        // The open and close paths sit in different replace groups, so each keeps its own
        // remembered lambda, rebuilt only when the drawer state object changes.
        if (menuState.value == MenuStates.open) {
            composer.startReplaceGroup(1149215370)
            composer.startReplaceGroup(591261499)
            val drawerChanged = composer.changedInstance(drawerState)
            var openBlock = composer.rememberedValue()
            if (drawerChanged || openBlock === empty) {
                openBlock = OpenMenuLambda(drawerState, null)
                composer.updateRememberedValue(openBlock)
            }
            val openMenu = openBlock as Function2<*, *, *>
            composer.end(false)
            Launchers.launch(coroutineScope, null, 0, openMenu, 3)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1149265962)
            composer.startReplaceGroup(591263131)
            val drawerChanged = composer.changedInstance(drawerState)
            var closeBlock = composer.rememberedValue()
            if (drawerChanged || closeBlock === empty) {
                closeBlock = CloseMenuLambda(drawerState, null)
                composer.updateRememberedValue(closeBlock)
            }
            val closeMenu = closeBlock as Function2<*, *, *>
            composer.end(false)
            Launchers.launch(coroutineScope, null, 0, closeMenu, 3)
            composer.end(false)
        }
        // The sheet lambda receives the scope, model and collected menu state, while content goes
        // into the drawer body.
        androidx.compose.material.a_2.a(
            ComposableLambdas.composableLambda(-1962941784, MenuSheetLambda(coroutineScope, model, menuState), composer),
            null, drawerState, false, null, 0.0f, 0L, 0L, 0L,
            ComposableLambdas.composableLambda(-1730416433, MenuContent(2, content), composer),
            composer, 805306886
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DialogComposable(changed, 2, model, content)
    }
}

/**
 * Draws the empty-star drawable tinted with color. The color slot moves from slot 0 by shl 9 into
 * slot 3 (mask 7168) for the icon call, and 432 marks the icon's slots 1 and 2 as already known.
 */
fun StarIcon(color: Long, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1549780441)
    val dirty = if ((changed and 6) == 0) (if (composer.changedLong(color)) 4 else 2) or changed else changed
    if (((dirty and 3) == 2) && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        val size = b_2.g(50)
        Icons.icon(
            SharedHelpers.painterResource(R.drawable.star_empty, composer),
            size,
            color,
            composer,
            ((dirty shl 9) and 7168) or 432
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = StarRestart(color, changed)
    }
}

/**
 * Shows the rating dialog: a back handler wired to onClose, a title, a prompt while unrated, a
 * RatingRow, and a thanks line plus a close button only for a rating of 5. The chosen rating lives
 * in state remembered here, starting at null. The review callback built from message and that
 * state receives each star tap.
 */
fun ResultDialog(message: Callbacks, onClose: Function0<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(1825206428)
    val dirty = if ((changed and 6) == 0) (if (composer.changed(message)) 4 else 2) or changed else changed
    val dirtyAll = if ((changed and 48) == 0) dirty or (if (composer.changedInstance(onClose)) 32 else 16) else dirty
    if (((dirtyAll and 19) == 18) && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(355905007)
        // closeBits == 32 means onClose was marked changed; both the back lambda and the close
        // button's lambda are rebuilt on that.
        val closeBits = dirtyAll and 112
        val closeChanged = closeBits == 32
        var backBlock = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (closeChanged || backBlock === empty) {
            backBlock = CloseLambda(0, onClose)
            composer.updateRememberedValue(backBlock)
        }
        val onBack = backBlock as Function0<*>
        composer.end(false)
        ComposeUtils.backHandler(true, onBack, composer, 0)
        composer.startReplaceGroup(355906691)
        var ratingBlock = composer.rememberedValue()
        if (ratingBlock === empty) {
            ratingBlock = RuntimeHelpers.mutableStateOf(null, SnapshotPolicy.structural)
            composer.updateRememberedValue(ratingBlock)
        }
        val rating = ratingBlock as MutableState
        composer.end(false)
        val padding = 10f
        val fillWidth = b_2.a
        val titleRowModifier = b_2.d(fillWidth, padding)
        val centerArrangement = Arrangements.center
        val topAlignment = Alignments.verticalTop
        val titleRowPolicy = RowPolicies.rowMeasurePolicy(centerArrangement, topAlignment, composer, 54)
        val titleKeyHash = composer.compoundKeyHash
        val titleLocalMap = composer.currentCompositionLocalMap()
        val titleMaterialized = ModifierMaterializer.materialize(composer, titleRowModifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        RuntimeHelpers.updateNode(composer, titleRowPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        RuntimeHelpers.updateNode(composer, titleLocalMap, setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
            C1_2.k(titleKeyHash, composer, titleKeyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        RuntimeHelpers.updateNode(composer, titleMaterialized, setModifier)
        val title: String
        // The title switches between the unrated and rated strings, each branch in its own replace
        // group.
        if (rating.value as Int? == null) {
            composer.startReplaceGroup(-2089755589)
            title = ComposeUtils.stringResource(R.string.rating_title, composer)
        } else {
            composer.startReplaceGroup(-2089754153)
            title = ComposeUtils.stringResource(R.string.rating_title_rated, composer)
        }
        composer.end(false)
        val typographyLocal = TypographyLocals.localTypography
        val titleStyle = (composer.consume(typographyLocal) as Typography).titleStyle
        val semiBold = FontWeight.semiBold
        val titleSize = ComposeUtils.sp(30)
        val textColor = ColorOps.contentColor
        val fontFamily = AppFonts.family
        TextComponents.text(
            title, null, textColor, titleSize, null, semiBold, fontFamily, 0L, null, TextAlignValue(3), 0L, 0, false,
            0, 0, null, titleStyle, composer, 1772928, 0, 64914
        )
        composer.end(true)
        composer.startReplaceGroup(355929170)
        composer.startReplaceGroup(355930013)
        // The prompt row is emitted only while no rating is chosen; the surrounding group keeps
        // later slots in place when it disappears.
        if (rating.value as Int? == null) {
            val promptRowModifier = b_2.d(fillWidth, padding)
            val promptRowPolicy = RowPolicies.rowMeasurePolicy(centerArrangement, topAlignment, composer, 54)
            val promptKeyHash = composer.compoundKeyHash
            val promptLocalMap = composer.currentCompositionLocalMap()
            val promptMaterialized = ModifierMaterializer.materialize(composer, promptRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, promptRowPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, promptLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != promptKeyHash) {
                C1_2.k(promptKeyHash, composer, promptKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(composer, promptMaterialized, setModifier)
            val prompt = ComposeUtils.stringResource(R.string.rating_prompt, composer)
            val bodyStyle = (composer.consume(typographyLocal) as Typography).bodyStyle
            val medium = FontWeight.medium
            TextComponents.text(
                prompt, null, textColor, ComposeUtils.sp(25), null, medium, fontFamily, 0L, null, TextAlignValue(3),
                0L, 0, false, 0, 0, null, bodyStyle, composer, 1772928, 0, 64914
            )
            composer.end(true)
        }
        composer.end(false)
        val currentRating = rating.value as Int?
        composer.startReplaceGroup(355954667)
        // (dirtyAll and 14) == 4 means message changed, which forces a new review callback.
        val messageChanged = (dirtyAll and 14) == 4
        var reviewBlock = composer.rememberedValue()
        if (messageChanged || reviewBlock === empty) {
            reviewBlock = EventHandler(message, rating)
            composer.updateRememberedValue(reviewBlock)
        }
        val onReview = reviewBlock as Function1<*, *>
        composer.end(false)
        RatingRow(currentRating, onReview, composer, 0)
        composer.end(false)
        composer.startReplaceGroup(355958621)
        val shownRating = rating.value as Int?
        if (shownRating != null && shownRating == 5) {
            val thanksRowModifier = b_2.d(fillWidth, padding)
            val thanksRowPolicy = RowPolicies.rowMeasurePolicy(centerArrangement, topAlignment, composer, 54)
            val thanksKeyHash = composer.compoundKeyHash
            val thanksLocalMap = composer.currentCompositionLocalMap()
            val thanksMaterialized = ModifierMaterializer.materialize(composer, thanksRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, thanksRowPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, thanksLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != thanksKeyHash) {
                C1_2.k(thanksKeyHash, composer, thanksKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(composer, thanksMaterialized, setModifier)
            val thanks = ComposeUtils.stringResource(R.string.rating_thanks, composer)
            val bodyStyle = (composer.consume(typographyLocal) as Typography).bodyStyle
            val medium = FontWeight.medium
            val thanksSize = ComposeUtils.sp(20)
            val alignment = TextAlignValue(3)
            TextComponents.text(
                thanks, null, textColor, thanksSize, null, medium, fontFamily, 0L, null, alignment, 0L, 0, false, 0,
                0, null, bodyStyle, composer, 1772928, 0, 64914
            )
            composer.end(true)
        }
        composer.end(false)
        val buttonRowModifier = b_2.d(fillWidth, padding)
        val buttonRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceEvenly, Alignments.verticalCenter, composer, 6)
        val buttonKeyHash = composer.compoundKeyHash
        val buttonLocalMap = composer.currentCompositionLocalMap()
        val buttonMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, buttonRowPolicy, setMeasurePolicy)
        RuntimeHelpers.updateNode(composer, buttonLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
            C1_2.k(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, buttonMaterialized, setModifier)
        composer.startReplaceGroup(-2089687221)
        val finalRating = rating.value as Int?
        if (finalRating != null && finalRating == 5) {
            val neutral = QuizColors.neutral
            val colors = ButtonDefaultsHolder.buttonColors(neutral, neutral, composer, 390, 10)
            val corner = CornerSizeDp(20)
            val shape = RoundedShape(corner, corner, corner, corner)
            composer.startReplaceGroup(-2089685292)
            // The close action holds both message and onClose, so a change to either rebuilds it.
            val invalid = (closeBits == 32) or ((dirtyAll and 14) == 4)
            var closeBlock = composer.rememberedValue()
            if (invalid || closeBlock === empty) {
                closeBlock = ActionRunner(message, 1, onClose)
                composer.updateRememberedValue(closeBlock)
            }
            val onClick = closeBlock as Function0<*>
            composer.end(false)
            Buttons.button(onClick, null, true, null, null, shape, colors, null, ScreenLambdas.buttonContent, composer, 805306368)
        }
        composer.end(false)
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DialogComposable(changed, 3, message, onClose)
    }
}

/**
 * Emits five star slots in an evenly spaced row. Unrated, each slot is an icon button whose lambda
 * holds its own index and onReview. Rated, slots below the rating show the filled star in accent
 * and the rest the empty star through StarIcon. Example: rating 3 fills indices 0 to 2 and leaves
 * 3 and 4 empty.
 */
fun RatingRow(rating: Int?, onReview: Function1<*, *>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1647597408)
    val dirty = if ((changed and 6) == 0) (if (composer.changed(rating)) 4 else 2) or changed else changed
    val dirtyAll = if ((changed and 48) == 0) dirty or (if (composer.changedInstance(onReview)) 32 else 16) else dirty
    if (((dirtyAll and 19) == 18) && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        val padding = 10f
        val rowModifier = b_2.d(b_2.a, padding)
        val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceEvenly, Alignments.verticalCenter, composer, 6)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, rowModifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        RuntimeHelpers.updateNode(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            C1_2.k(keyHash, composer, keyHash, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, materialized, NodeSetters.setModifier)
        composer.startReplaceGroup(119937910)
        for (index in 0 until 5) {
            if (rating == null) {
                composer.startReplaceGroup(-2629220)
                composer.startReplaceGroup(-415725694)
                // A slot's lambda is rebuilt when onReview changes or when the index stored in its
                // group differs.
                val invalid = ((dirtyAll and 112) == 32) or composer.changedInt(index)
                var rateBlock = composer.rememberedValue()
                if (invalid || rateBlock === ComposerConstants.empty) {
                    rateBlock = RateLambda(index, onReview)
                    composer.updateRememberedValue(rateBlock)
                }
                val onClick = rateBlock as Function0<*>
                composer.end(false)
                IconButtons.iconButton(onClick, null, true, null, composer, 24576)
                composer.end(false)
            } else if (rating < index + 1) {
                composer.startReplaceGroup(-2452241)
                // 6 marks StarIcon's color slot as already known, so StarIcon does not compare it.
                StarIcon(ColorOps.contentColor, composer, 6)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-2372571)
                Icons.icon(
                    SharedHelpers.painterResource(R.drawable.star_filled, composer),
                    b_2.g(50),
                    QuizColors.accent,
                    composer,
                    3504
                )
                composer.end(false)
            }
        }
        composer.end(false)
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DialogComposable(changed, 4, rating, onReview)
    }
}

/**
 * Stacks a progress bar (weight 1), a thin accent divider and a row (weight 10) with one equally
 * weighted AnswerOption per choice; a vertical divider follows the first option only. Every option
 * shares questionState.answer, finished and lastEvent, so all tiles recolor together once the
 * question is answered.
 */
fun AnswerGrid(questionState: GameState, onAnswer: Function1<*, *>, composer: Composer, changed: Int) {
    composer.startRestartGroup(152083377)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(questionState)) 4 else 2) or changed else changed
    val dirtyAll = if ((changed and 48) == 0) dirty or (if (composer.changedInstance(onAnswer)) 32 else 16) else dirty
    if (((dirtyAll and 19) == 18) && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        val root = EmptyModifier.instance
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.horizontalCenter, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocalMap = composer.currentCompositionLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(composer, root)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        RuntimeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        RuntimeHelpers.updateNode(composer, columnLocalMap, setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            C1_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        RuntimeHelpers.updateNode(composer, columnMaterialized, setModifier)
        ScoreProgress(WeightModifiers.weight(1.0f), questionState.progress, composer, 0)
        val accent = QuizColors.accent
        val thickness = 1f
        Buttons.divider(b_2.b(b_2.a, thickness), accent, 0.0f, 0.0f, composer, 54)
        val rowModifier = WeightModifiers.weight(10.0f).then(b_2.c)
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.verticalCenter, composer, 0)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, rowPolicy, setMeasurePolicy)
        RuntimeHelpers.updateNode(composer, rowLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            C1_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, rowMaterialized, setModifier)
        composer.startReplaceGroup(-2094597999)
        var index = 0
        // index drives the divider placement; the negative check throws if the counter has wrapped
        // past Int.MAX_VALUE.
        for (item in questionState.choices) {
            val next = index + 1
            if (index < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            val answer = item as MutableState
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // Each option gets weight 1 with fill enabled, so n choices split the row into n equal
            // parts.
            val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val rightAnswer = questionState.answer
            val failed = questionState.lastEvent
            // Moves onAnswer's slot-1 bits to slot 4 (57344), AnswerOption's onAnswer position;
            // AnswerOption checks its other slots itself.
            AnswerOption(element, answer, questionState.finished, rightAnswer, onAnswer, failed, composer, (dirtyAll shl 9) and 57344)
            composer.startReplaceGroup(-2094586202)
            // With two choices the row reads option, divider, option.
            if (index == 0) {
                val dividerColor = QuizColors.accent
                Buttons.divider(b_2.i(b_2.b, thickness), dividerColor, 0.0f, 0.0f, composer, 54)
            }
            composer.end(false)
            index = next
        }
        composer.end(false)
        composer.end(true)
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ScreenComposable(questionState, onAnswer, changed, 0)
    }
}

/**
 * Centers the question string in a box built from the caller's modifier and draws it through
 * RenderText, bold at 48 sp in the accent color. ask must hold a String, or the cast throws.
 */
fun QuestionText(modifier: Modifier, ask: MutableState, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1096304027)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (composer.changed(ask)) 32 else 16
    }
    if (((dirty and 19) == 18) && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        val boxModifier = modifier.then(b_2.c)
        val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxCenter, false)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, boxModifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        RuntimeHelpers.updateNode(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            C1_2.k(keyHash, composer, keyHash, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, materialized, NodeSetters.setModifier)
        // 3462 marks fontSize, fontWeight and color as already known (slots 0, 2 and 3), so
        // RenderText compares only the text.
        RenderText(ComposeUtils.sp(48), ask.value as String, FontWeight.bold, QuizColors.accent, composer, 3462)
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ScoreOrTextComposable(modifier, ask, changed, 1)
    }
}

/**
 * Bottom-aligns AnswerGrid inside a box built from the caller's modifier.
 */
fun AnswerList(modifier: Modifier, onAnswer: Function1<*, *>, questionState: GameState, composer: Composer, changed: Int) {
    composer.startRestartGroup(1970237750)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (composer.changedInstance(onAnswer)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (composer.changedInstance(questionState)) 256 else 128
    }
    // 147 checks bit 0 and the three slots; 146 means all three are unchanged (2 + 16 + 128).
    if (((dirty and 147) == 146) && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        val boxModifier = modifier.then(b_2.c)
        val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxBottom, false)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, boxModifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        RuntimeHelpers.updateNode(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            C1_2.k(keyHash, composer, keyHash, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, materialized, NodeSetters.setModifier)
        // Remaps for AnswerGrid's order (questionState, onAnswer): onAnswer keeps slot 1, and
        // questionState moves down by 6 from slot 2 into slot 0.
        AnswerGrid(questionState, onAnswer, composer, (dirty and 112) or ((dirty shr 6) and 14))
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ContentComposable(modifier, onAnswer, questionState, changed, 0)
    }
}

/**
 * Shows two 25 sp labels, "Score: " and "Best: " each followed by its state's value, spread evenly
 * across a row. Values go through string concatenation, so a null prints as null.
 */
fun ScoreBoard(score: MutableState, best: MutableState, composer: Composer, changed: Int) {
    composer.startRestartGroup(2139810208)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(score)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (composer.changed(best)) 32 else 16
    }
    if ((dirty and 19) == 18 && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        val boardModifier = b_2.b(b_2.e(EmptyModifier.instance, 20, 0).then(b_2.a), 80)
        val measurePolicy = RowPolicies.rowMeasurePolicy(
            Arrangements.spaceEvenly,
            Alignments.verticalCenter,
            composer,
            6
        )
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, boardModifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        RuntimeHelpers.updateNode(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            C1_2.k(keyHash, composer, keyHash, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, materialized, NodeSetters.setModifier)
        val scoreLabel = "Score: " + score.value
        val labelSize = ComposeUtils.sp(25)
        val fontFamily = AppFonts.family
        TextComponents.text(
            scoreLabel, null, 0L, labelSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 1575936, 0, 130998
        )
        TextComponents.text(
            "Best: " + best.value, null, 0L, ComposeUtils.sp(25), null, null, fontFamily, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer, 1575936, 0, 130998
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DialogComposable(changed, 0, score, best)
    }
}

/**
 * Compares byteCount bytes starting at aOffset in a and at bOffset in b. No range check is done,
 * so offsets out of range throw ArrayIndexOutOfBoundsException, and a byteCount of zero or less
 * returns true.
 */
fun regionMatches(
    aOffset: Int,
    bOffset: Int,
    byteCount: Int,
    a: ByteArray,
    b: ByteArray
): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }

    return true
}


/**
 * Adapts a Deferred to a future. A completer is linked to a CompleterFuture and a cancellation
 * future, and a completion listener registered on the Deferred receives the completer. If
 * registering the listener throws, the returned future fails with that exception instead of the
 * exception propagating.
 */
fun Deferred<*>.toListenableFuture(): CompleterFuture {
    val completer = Completer()
    completer.cancellationFuture = ResolvableFuture()
    val listenableFuture = CompleterFuture(completer)
    completer.future = listenableFuture
    completer.tag = DeferredTask::class.java
    try {
        invokeOnCompletion(CompletionListener(completer, 7, this))
        // The tag is replaced by a descriptive string only after registration succeeds.
        completer.tag = "Deferred.asListenableFuture"
    } catch (exception: Exception) {
        listenableFuture.delegate.setException(exception)
    }

    return listenableFuture
}

/**
 * Suspends until no pointer of the current event is pressed any more.
 */
suspend fun runFinalAction(handler: PointerHandler) {
    // Checks the current event first, so a call made after every pointer is up returns at once.
    // Otherwise it awaits each Final-pass event until none of its changes is pressed.
    var changes = handler.node.currentEvent.changes as List<*>
    while (true) {
        var anyPressed = false
        for (i in 0 until changes.size) {
            if ((changes[i] as PointerChange).pressed) {
                anyPressed = true
                break
            }
        }
        if (!anyPressed) {
            return
        }
        changes = handler.awaitEvent(PointerPass.Final).changes as List<*>
    }
}

/**
 * Runs block as a pointer-input coroutine for node and suspends the caller until it completes. A
 * cancellable continuation wraps the caller, a PointerHandler built on it is added to
 * node.handlers, and block is started with that handler as both receiver and completion.
 */
suspend fun runSerialized(
    node: PointerInputNode,
    block: Function2<*, *, *>
) {
    val context = coroutineContext
    val scopedBlock = ScopedBlock(context, block, null)
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        val cancellable = SuspendContinuation(1, continuation.intercepted())
        cancellable.initCancellability()
        val handler = PointerHandler(node, cancellable)
        // Adding the handler and starting block both happen under the handlers lock, so the
        // handler is already in the list when block starts.
        synchronized(node.handlers) {
            node.handlers.add(handler)
            val delegate = scopedBlock.createCoroutineUnintercepted(handler, handler).intercepted()
            g3.k_2(delegate).r(Unit)
        }
        // Cancelling the caller runs a listener that holds this handler.
        cancellable.invokeOnCancellation(CancellationListener(14, handler))
        val result = cancellable.getResult()
        // Returns the suspension marker when the result is not ready yet, otherwise Unit without
        // suspending.
        if (result === COROUTINE_SUSPENDED) result else Unit
    }
}

/**
 * Returns node's bounds in its parent's space. A root node instead gets a rectangle at the origin
 * sized from its packed size, with width in the upper 32 bits and height in the lower.
 */
fun findRootBounds(node: LayoutCoordinates): Rect {
    val parent = node.parentCoordinates()
    return if (parent != null) {
        parent.localBoundingBoxOf(node, true)
    } else {
        Rect(
            0.0f,
            0.0f,
            (node.size() shr 32).toInt().toFloat(),
            (node.size() and 0xffffffffL).toInt().toFloat()
        )
    }
}


/**
 * Computes coordinator's window-space bounding box after clipping it to the root that findTailNode
 * returns. Bounds are taken in root space, and each edge is clamped to [0, width] or [0, height].
 * The four corners are then mapped to the window and their min and max kept, so rotation or skew
 * still yields an enclosing rectangle.
 */
fun getLayoutBounds(coordinator: NodeCoordinator): Rect {
    val root = findTailNode(coordinator)
    val width = (root.size() shr 32).toInt().toFloat()
    val height = (root.size() and 0xffffffffL).toInt().toFloat()
    val bounds = findTailNode(coordinator).localBoundingBoxOf(coordinator, true)
    var left = bounds.left
    if (left < 0f) {
        left = 0f
    }
    if (left > width) {
        left = width
    }
    var top = bounds.top
    if (top < 0f) {
        top = 0f
    }
    if (top > height) {
        top = height
    }
    var right = bounds.right
    if (right < 0f) {
        right = 0f
    }
    if (right > width) {
        right = width
    }
    var bottom = bounds.bottom
    if (bottom < 0f) {
        bottom = 0f
    }
    if (bottom > height) {
        bottom = height
    }
    // A rectangle squeezed to zero width or height by clamping returns Rect.zero. Example: root
    // 100 x 200 with bounds (-10, 50, 120, 50) clamps to (0, 50, 100, 50), whose top equals its
    // bottom.
    if ((left == right) || (top == bottom)) {
        return Rect.zero
    }

    val topLeft = root.localToWindow(SharedHelpers.offset(left, top))
    val topRight = root.localToWindow(SharedHelpers.offset(right, top))
    val bottomRight = root.localToWindow(SharedHelpers.offset(right, bottom))
    val bottomLeft = root.localToWindow(SharedHelpers.offset(left, bottom))
    val topLeftX = Offsets.x(topLeft)
    val topRightX = Offsets.x(topRight)
    val bottomLeftX = Offsets.x(bottomLeft)
    val bottomRightX = Offsets.x(bottomRight)
    val minX = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)))
    val maxX = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)))
    val topLeftY = Offsets.y(topLeft)
    val topRightY = Offsets.y(topRight)
    val bottomLeftY = Offsets.y(bottomLeft)
    val bottomRightY = Offsets.y(bottomRight)
    val minY = Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, bottomRightY)))
    val maxY = Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, bottomRightY)))

    return Rect(minX, minY, maxX, maxY)
}

/**
 * Rounds up to the next whole value before converting, so 2.1 gives 3 and -2.5 gives -2.
 * Math.round on a Float saturates at the Int limits.
 */
fun ceilToInt(len: Float): Int {
    val ceil = Math.ceil(len.toDouble()).toFloat()
    return Math.round(ceil)
}

/**
 * Throws a NullPointerException carrying message when element is null, and returns normally
 * otherwise.
 */
fun requireNonNullArg(element: Any?, message: String) {
    if (element == null) {
        throw NullPointerException(message)
    }
}

/**
 * Rejects any range [offset, offset + byteCount) that doesn't fit in bufferSize. (offset or
 * byteCount) is negative when either value is. bufferSize - offset < byteCount avoids computing
 * offset + byteCount, which could overflow. Example: size 10, offset 4 and count 7 throw, because
 * 6 < 7.
 */
fun checkBounds(bufferSize: Long, offset: Long, byteCount: Long) {
    if (((offset or byteCount) < 0L) || offset > bufferSize || (bufferSize - offset < byteCount)) {
        throw ArrayIndexOutOfBoundsException("size=$bufferSize offset=$offset byteCount=$byteCount")
    }
}

/**
 * Returns 0 when the permission is granted and its app op, if any, is allowed. Returns -1 when the
 * permission itself is denied or no package is found for the uid, and -2 when the permission is
 * granted but the app op is not allowed.
 */
fun checkPermissionStatus(context: Context, permission: String): Int {
    val myPid = android.os.Process.myPid()
    val myUid = android.os.Process.myUid()
    var s: String? = context.getPackageName()
    val i2 = context.checkPermission(permission, myPid, myUid)
    // -1 is PackageManager.PERMISSION_DENIED; any other result goes on to the app-op check.
    if (i2 != -1) {
        val permissionToOp = AppOpsManager.permissionToOp(permission)
        // Permissions without an app op count as granted.
        if (permissionToOp != null) {
            if (s == null) {
                val strings = context.getPackageManager().getPackagesForUid(myUid)
                if (strings == null || strings.size <= 0) {
                    return -1
                }
                s = strings[0]
            }
            val myUid2 = android.os.Process.myUid()
            val packageName = context.getPackageName()
            val i3: Int
            // When checking its own package on API 29 and later, the op is checked first for the
            // calling uid and, if allowed, again for this uid with the context's op package name.
            // Older releases and other packages use noteProxyOpNoThrow instead.
            if (myUid2 == myUid && packageName == s) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val systemService = context.getSystemService(AppOpsManager::class.java)
                    val callingUid = Binder.getCallingUid()
                    // A missing AppOpsManager gives mode 1, which is treated as not allowed.
                    var mode = systemService?.checkOpNoThrow(permissionToOp, callingUid, s) ?: 1
                    if (mode == 0) {
                        val opPackageName = OpPackageHelper.opPackageName(context)
                        mode = systemService?.checkOpNoThrow(permissionToOp, myUid, opPackageName) ?: 1
                    }
                    i3 = mode
                } else {
                    i3 = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(permissionToOp, s)
                }
            } else {
                i3 = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(permissionToOp, s)
            }
            // Only mode 0 (AppOpsManager.MODE_ALLOWED) counts as allowed.
            if (i3 != 0) {
                return -2
            }
        }
        return 0
    }
    return -1
}


/**
 * Finds content providers answering the emoji font action and keeps the first one from a system
 * app. It builds a font request from that provider's authority, package name and signing
 * certificates. Returns null when there is no such provider or its package cannot be found.
 */
fun findEmojiFontProvider(context: Context): FontRequestConfig? {
    val signatureHelper: SignatureHelper = if (Build.VERSION.SDK_INT >= 28) {
        SignatureHelperApi28(14)
    } else {
        SignatureHelper(14)
    }
    val packageManager = context.getPackageManager()
    requireNonNullArg(packageManager, "Package manager required to locate emoji font provider")
    val queryIntentContentProviders: MutableList<ResolveInfo> = packageManager.queryIntentContentProviders(
        Intent("androidx.content.action.LOAD_EMOJI_FONT"),
        0
    )
    var providerInfo: ProviderInfo? = null
    val it = queryIntentContentProviders.iterator()
    while (it.hasNext()) {
        val providerInfo2 = it.next().providerInfo ?: continue
        val applicationInfo = providerInfo2.applicationInfo
        // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM, so providers from non-system apps are passed
        // over.
        if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
            providerInfo = providerInfo2
            break
        }
    }
    val fontRequest: FontRequest? = if (providerInfo != null) {
        try {
            val str = providerInfo.authority
            val str2 = providerInfo.packageName
            val signatures = signatureHelper.getSigningSignatures(packageManager, str2)
            val arrayList = ArrayList<ByteArray>()
            // Every signing signature is added as raw bytes, and the list is wrapped in a
            // single-item outer list.
            for (signature in signatures) {
                arrayList.add(signature.toByteArray())
            }
            FontRequest(str, str2, "emojicompat-emoji-font", Collections.singletonList(arrayList))
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf(
                "emoji2.text.DefaultEmojiConfig",
                e
            )
            null
        }
    } else {
        null
    }
    if (fontRequest != null) {
        return FontRequestConfig(FontRequestLoader(context, fontRequest))
    }
    return null
}

/**
 * Returns a Handler on looper whose messages are asynchronous. From API 28 it comes from
 * Api28Impl; below that, from the hidden (Looper, Callback, boolean) constructor with async set to
 * true. If reflection fails, a warning is logged and a plain synchronous Handler is returned.
 */
fun createHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Api28Impl.createAsync(looper)
    }
    try {
        val constructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )

        return constructor.newInstance(
            looper,
            null,
            true
        )
    } catch (e: IllegalAccessException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
    } catch (e2: InstantiationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e2)
    } catch (e3: NoSuchMethodException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e3)
    } catch (e: InvocationTargetException) {
        // An exception thrown inside the constructor is unwrapped: runtime exceptions and errors
        // propagate as they are, and checked ones are wrapped in RuntimeException.
        val cause = e.cause
        if (cause is RuntimeException) {
            throw cause
        }
        if (cause is Error) {
            throw cause
        }
        throw RuntimeException(cause)
    }
    return Handler(looper)
}

/**
 * Wraps exception in the type that throwOnFailure checks for.
 */
fun createFailure(exception: Throwable): c3.j_2 {
    return c3.j_2(exception)
}
