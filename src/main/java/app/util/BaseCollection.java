package app.util;

import app.ui.ListLambda;

import java.util.AbstractCollection;

/**
 * A read-only collection base whose text lists its elements, "[a, b]".
 */
public abstract class BaseCollection extends AbstractCollection {
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        ListLambda format = new ListLambda(2, this);
        for (Object element : this) {
            text.append(text.length() > 1 ? ", " : "").append(format.invoke(element));
        }
        return text.append(']').toString();
    }
}
