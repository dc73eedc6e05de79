package app.util;

import app.ui.ListLambda;

import java.util.AbstractMap;
import java.util.Map;

/**
 * A read-only map base whose text lists its entries, "{k=v, k2=v2}".
 */
public abstract class BaseMap extends AbstractMap {
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        ListLambda format = new ListLambda(3, this);
        for (Object entry : entrySet()) {
            text.append(text.length() > 1 ? ", " : "").append(format.invoke((Map.Entry) entry));
        }
        return text.append('}').toString();
    }
}
