/*
 * Adapter that forwards a stored colour, text, font weight and id to QuizHelpers.RenderText. The
 * change mask is flags | 1 passed through RuntimeHelpers.changedFlags.
 */
package app.ui;

import app.util.QuizHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.RuntimeHelpers;

import font.FontWeight;

public final class RenderTextComposable implements Function2 {
    public final long color;
    public final String text;
    public final FontWeight style;
    public final long id;
    public final int flags;

    public RenderTextComposable(long color, String text, FontWeight style, long id, int flags) {
        this.color = color;
        this.text = text;
        this.style = style;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is unboxed but never used; a null one throws before rendering.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RuntimeHelpers.changedFlags(this.flags | 1);
        QuizHelpers.RenderText(this.color, this.text, this.style, this.id, composer, changed);
        return Unit.INSTANCE;
    }
}
