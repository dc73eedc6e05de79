/*
 * Robolectric tests of small helpers, each building its own objects without an activity. They
 * cover QuizHelpers' text and number functions, PlaceholderSpan metrics, drawable tinting and
 * colour lookup on BillingHelper, and LocaleWrapper equality. They also check the builders'
 * required-property errors and how BaseCollection and BaseMap print when they contain themselves.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import app.span.PlaceholderSpan;

import billing.BillingHelper;
import billing.BillingRetry;

import locale.LocaleWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import text.ParagraphInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** The helper rules: QuizHelpers' pure functions, the spans, LocaleWrapper and the builders' checks. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void textAndNumberHelpersFollowTheirRules() {
        // Arguments beyond the placeholders are appended in brackets: "x %s" with 1, 2, 3 gives "x
        // 1 [2, 3]".
        assertEquals("x 1 [2, 3]", QuizHelpers.lenientFormat("x %s", 1, 2, 3));
        // A placeholder left without an argument stays as a literal %s.
        assertEquals("a 1 b %s", QuizHelpers.lenientFormat("a %s b %s", 1));
        assertEquals("null", QuizHelpers.lenientFormat("%s", (Object) null));
        assertEquals(3, QuizHelpers.growCapacity(2));
        assertEquals(17, QuizHelpers.growCapacity(12));
        // A negative capacity comes back unchanged, and 2^30 saturates at Integer.MAX_VALUE
        // instead of overflowing.
        assertEquals(-1, QuizHelpers.growCapacity(-1));
        assertEquals(Integer.MAX_VALUE, QuizHelpers.growCapacity(1 << 30));
        // Characters alternate between the two strings, giving a, x, b, y, c; a second string
        // longer than the first is rejected.
        assertEquals("axbyc", QuizHelpers.interleaveStrings("abc", "xy"));
        assertThrows(IllegalArgumentException.class, () -> QuizHelpers.interleaveStrings("a", "xy"));
        // 8 + 2 = 10 fits exactly; 8 + 3 = 11 goes past 10 and throws, as does a negative start.
        QuizHelpers.checkBounds(10, 8, 2);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> QuizHelpers.checkBounds(10, 8, 3));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> QuizHelpers.checkBounds(10, -1, 1));
        // Rounds to one decimal place, to nearest: 2.34 gives 2.3 and 2.36 gives 2.4; NaN and the
        // infinities print by name.
        assertEquals("2.3", QuizHelpers.formatFloat(2.34f));
        assertEquals("2.4", QuizHelpers.formatFloat(2.36f));
        assertEquals("NaN", QuizHelpers.formatFloat(Float.NaN));
        assertEquals("-Infinity", QuizHelpers.formatFloat(Float.NEGATIVE_INFINITY));
        // Rounds toward positive infinity, so -2.5 becomes -2, not -3.
        assertEquals(3, QuizHelpers.ceilToInt(2.1f));
        assertEquals(-2, QuizHelpers.ceilToInt(-2.5f));
        ArrayList<ParagraphInfo> lines = new ArrayList<>(List.of(new ParagraphInfo(0, 5, 0, 1), new ParagraphInfo(5, 9, 1, 2)));
        assertEquals(0, QuizHelpers.findLineContainingOffset(4, lines));
        assertEquals(1, QuizHelpers.findLineContainingOffset(5, lines));
        assertThrows(IllegalArgumentException.class, () -> QuizHelpers.findLineContainingOffset(10, lines));
    }

    @Test
    public void placeholderSpanTakesNoWidthAndKeepsTheLineMetrics() {
        PlaceholderSpan span = new PlaceholderSpan();
        // Reading the ascent before any getSize call throws.
        assertThrows(IllegalStateException.class, span::getAscent);
        Paint paint = new Paint();
        paint.setTextSize(20);
        Paint.FontMetricsInt line = new Paint.FontMetricsInt();
        // The span reports zero width but copies the paint's ascent and descent into the line, and
        // the line's top becomes the higher of the font's top and ascent.
        assertEquals(0, span.getSize(paint, "x", 0, 1, line));
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        assertEquals(font.ascent, line.ascent);
        assertEquals(font.descent, line.descent);
        assertEquals(Math.min(font.top, font.ascent), line.top);
    }

    @Test
    public void tintingFiltersTheDrawableInSourceInModeUnlessAnotherIsGiven() {
        android.graphics.drawable.ColorDrawable drawable = new android.graphics.drawable.ColorDrawable(android.graphics.Color.WHITE);
        // A null mode defaults to SRC_IN, while an explicit mode such as MULTIPLY replaces it; the
        // filters compare equal by colour and mode.
        BillingHelper.tintDrawable(drawable, android.graphics.Color.RED, null);
        assertEquals(new android.graphics.PorterDuffColorFilter(android.graphics.Color.RED, android.graphics.PorterDuff.Mode.SRC_IN), drawable.getColorFilter());
        BillingHelper.tintDrawable(drawable, android.graphics.Color.BLUE, android.graphics.PorterDuff.Mode.MULTIPLY);
        assertEquals(new android.graphics.PorterDuffColorFilter(android.graphics.Color.BLUE, android.graphics.PorterDuff.Mode.MULTIPLY), drawable.getColorFilter());
        // With empty id tables, this BillingHelper acts as a colour resolver that knows no id.
        BillingHelper colors = new BillingHelper();
        colors.colorIds = new int[0];
        colors.uptimeIds = new int[0];
        colors.billingClient = new int[0];
        // An id that no rule names has no tint.
        assertEquals(null, colors.resolveColor(org.robolectric.RuntimeEnvironment.getApplication(), 1));
    }

    @Test
    public void localesAreEqualByLanguageTag() {
        LocaleWrapper english = new LocaleWrapper(Locale.forLanguageTag("en-GB"));
        // Wrappers compare by language tag, so forLanguageTag("en-GB"), new Locale("en", "GB") and
        // Locale.UK are all equal, while en-US is not.
        assertEquals(english, new LocaleWrapper(new Locale("en", "GB")));
        assertEquals(english.hashCode(), new LocaleWrapper(Locale.UK).hashCode());
        assertNotEquals(english, new LocaleWrapper(Locale.US));
        assertEquals("en-GB", english.toString());
    }

    @Test
    public void buildersReportEveryMissingProperty() {
        IllegalStateException event = assertThrows(IllegalStateException.class, () -> new BillingHelper().build());
        // One message names all five missing properties in order, rather than stopping at the
        // first.
        assertEquals("Missing required properties: transportName encodedPayload eventMillis uptimeMillis autoMetadata", event.getMessage());
        // Adding metadata before the required properties are set is also refused.
        assertThrows(IllegalStateException.class, () -> new BillingHelper().putMetadata("k", "v"));
        assertThrows(IllegalStateException.class, () -> new BillingRetry().build());
        // A linear membership test; an empty array holds nothing.
        assertTrue(BillingHelper.contains(new int[] {4, 7}, 7));
        assertFalse(BillingHelper.contains(new int[0], 7));
    }

    @Test
    public void collectionsThatHoldThemselvesPrintAMarker() {
        List<Object> items = new ArrayList<>();
        BaseCollection collection = new BaseCollection() {
            @Override
            public Iterator iterator() {
                return items.iterator();
            }

            @Override
            public int size() {
                return items.size();
            }
        };
        items.add(1);
        // The collection is placed inside itself, so printing it must emit a marker instead of
        // recursing forever.
        items.add(collection);
        assertEquals("[1, (this Collection)]", collection.toString());
        // An IdentityHashMap keys by reference, so storing the map in its own entries never calls
        // the map's hashCode or equals.
        Map<Object, Object> entries = new java.util.IdentityHashMap<>();
        BaseMap map = new BaseMap() {
            @Override
            public Set entrySet() {
                return entries.entrySet();
            }
        };
        entries.put(map, map);
        assertEquals("{(this Map)=(this Map)}", map.toString());
    }
}
