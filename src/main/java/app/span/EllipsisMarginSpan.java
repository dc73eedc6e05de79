/*
 * Leading-margin span with zero width that draws nothing itself. On the last line of a layout,
 * when that line is ellipsized, it shifts the canvas right by the sum of the start and end
 * ellipsis offsets that QuizHelpers computes.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import kotlin.jvm.internal.Intrinsics;
import textlayout.LayoutConfig;
import textlayout.TextLayoutCache;
import app.util.QuizHelpers;

public final class EllipsisMarginSpan implements LeadingMarginSpan {
    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
        // A null layout or paint skips the shift entirely.
        if (layout != null && paint != null) {
            int lineForOffset = layout.getLineForOffset(i6);
            if (lineForOffset == layout.getLineCount() - 1) {
                LayoutConfig config = TextLayoutCache.config;
                if (layout.getEllipsisCount(lineForOffset) > 0) {
                    float f2 = QuizHelpers.computeEllipsisOffsetStart(layout, lineForOffset, paint);
                    float computeEllipsisOffsetEnd = QuizHelpers.computeEllipsisOffsetEnd(layout, lineForOffset, paint) + f2;
                    // A zero sum leaves the canvas as it is; the canvas is null-checked only when
                    // a shift is actually applied.
                    if (computeEllipsisOffsetEnd != 0.0f) {
                        Intrinsics.checkNotNull(canvas);
                        canvas.translate(computeEllipsisOffsetEnd, 0.0f);
                    }
                }
            }
        }
    }

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean z) {
        return 0;
    }
}
