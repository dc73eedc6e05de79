package app.text;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

import lang.BaseLambda;

/**
 * A one-argument function whose behaviour depends on kind. Kind 0 ignores its list, and every
 * other kind ignores its IME action; both return unit.
 */
public final class SelectorFunction extends BaseLambda implements Function1 {
    public static final SelectorFunction listFunction;
    public static final SelectorFunction defaultFunction;

    static {
        listFunction = new SelectorFunction(1, 0);
        defaultFunction = new SelectorFunction(1, 1);
    }

    public final int kind;

    public SelectorFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                List list = (List) obj;
                return Unit.INSTANCE;
            default:
                ImeAction action = (ImeAction) obj;
                return Unit.INSTANCE;
        }
    }
}
