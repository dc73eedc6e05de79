/*
 * Binds an input session to a View. Both constructors store the view before passing this to a
 * SwitchLambda wrapped by ImmutableListFactory.createLazy. The second constructor also builds a
 * nested session, an empty TextFieldValue and several platform objects, none of which it keeps.
 */
package app.text;

import android.graphics.Matrix;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import java.util.ArrayList;

import collections.ImmutableListFactory;

import common.SwitchLambda;

import graphics.GraphicsUtils;

import input.HandwritingTrigger;

import textmodel.StyledText;
import textmodel.TextSpan;

public final class ViewInputSession {
    public Object cachedValue;

    public final View view;

    public ViewInputSession(View view) {
        this.view = view;
        ImmutableListFactory.createLazy(new SwitchLambda(3, this));
    }

    public ViewInputSession(View view, HandwritingTrigger stylusHandwritingTrigger) {
        // the results of these calls are discarded; they only run their side effects
        new ViewInputSession(view);
        Choreographer.getInstance();
        // The view is assigned before this is handed to the SwitchLambda at the end of the
        // constructor.
        this.view = view;
        long zero = TextSpan.ZERO;
        StyledText emptyText = new StyledText("", null, null, null);
        new TextFieldValue(emptyText, zero, null);
        int defaultCapitalization = ImeOptions.defaultCapitalization;
        new ArrayList<>();
        ImmutableListFactory.createLazy(new SwitchLambda(4, this));
        new CursorAnchorInfo.Builder();
        GraphicsUtils.create();
        new Matrix();
    }

}
