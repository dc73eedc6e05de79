/*
 * Holds an editor's text together with a selection and an optional composition range. Each range
 * packs a start and an end into one long. The constructor clamps both ranges into [0, text length]
 * and keeps the caller's packed value whenever nothing had to move. equals, hashCode and toString
 * work on the clamped values.
 */
package app.text;

import com.google.android.gms.internal.play_billing.C1_2;

import collections.ImmutableListFactory;

import kotlin.jvm.internal.Intrinsics;

import selection.SelectionDefaults;

import textmodel.StyledText;
import textmodel.TextSpan;

import units.UnitPacking;

public final class TextFieldValue {
    public final StyledText text;
    /**
     * Packed selection after clamping, so it never points past the end of the text.
     */
    public final long selection;
    /**
     * Null when there is no composition; otherwise a new TextSpan, built even when no clamping was
     * needed.
     */
    public final TextSpan composition;

    static {
        int defaults = SelectionDefaults.DEFAULT;
    }

    public TextFieldValue(StyledText text, long selection, TextSpan composition) {
        this.text = text;
        String str = text.text;
        int length = str.length();
        int marker = TextSpan.MARKER;
        // a range is packed as start in the high 32 bits and end in the low 32 bits; clamp both to the text
        int start = (int) (selection >> 32);
        // Example: text "abc" (length 3) with start 1 and end 5 clamps to start 1 and end 3, so
        // the selection is repacked as (1, 3). A negative start from the signed shift, such as -2,
        // becomes 0.
        int clampedStart = ImmutableListFactory.clamp(start, 0, length);
        int end = (int) (selection & 4294967295L);
        int clampedEnd = ImmutableListFactory.clamp(end, 0, length);
        // Repacking only when a bound changed keeps the caller's exact long when it is already in
        // range.
        this.selection = (clampedStart != start || clampedEnd != end) ? UnitPacking.packRange(clampedStart, clampedEnd) : selection;
        TextSpan clampedComposition;
        if (composition != null) {
            // The composition is clamped against the same length, in the same way as the
            // selection.
            int textLength = str.length();
            long packed = composition.packedValue;
            int compositionStart = (int) (packed >> 32);
            int clampedCompositionStart = ImmutableListFactory.clamp(compositionStart, 0, textLength);
            int compositionEnd = (int) (packed & 4294967295L);
            int clampedCompositionEnd = ImmutableListFactory.clamp(compositionEnd, 0, textLength);
            long range = (clampedCompositionStart != compositionStart || clampedCompositionEnd != compositionEnd) ? UnitPacking.packRange(clampedCompositionStart, clampedCompositionEnd) : packed;
            clampedComposition = new TextSpan(range);
        } else {
            clampedComposition = null;
        }
        this.composition = clampedComposition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextFieldValue) {
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                int marker = TextSpan.MARKER;
                // Compares the packed selection first, then the composition (which may be null),
                // then the text.
                if (this.selection != textFieldValue.selection) return false;
                if (!Intrinsics.areEqual(this.composition, textFieldValue.composition)) return false;
                if (!Intrinsics.areEqual(this.text, textFieldValue.text)) return false;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The text hash times 31 is combined with the selection through C1_2.c; a null composition
        // adds 0.
        int hashCode = this.text.hashCode() * 31;
        int marker = TextSpan.MARKER;
        int combined = C1_2.c(hashCode, 31, this.selection);
        TextSpan span = this.composition;
        return combined + (span != null ? Long.hashCode(span.packedValue) : 0);
    }

    @Override
    public final String toString() {
        // The selection is printed through TextSpan.format and the composition through its own
        // toString, or "null".
        return "TextFieldValue(text='" + this.text + "', selection=" + ((Object) TextSpan.format(this.selection)) + ", composition=" + this.composition + ')';
    }
}
