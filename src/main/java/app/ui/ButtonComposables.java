/*
 * Holds one ComposableBlock wrapping the shared ButtonContentLambda, built once at class load.
 */
package app.ui;

import composition.ComposableBlock;

public abstract class ButtonComposables {
    public static final ComposableBlock buttonContent;

    static {
        buttonContent = new ComposableBlock(-1620162673, false, ButtonContentLambda.instance);
    }
}
