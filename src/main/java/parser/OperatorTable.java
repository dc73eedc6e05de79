package parser;

import java.util.HashMap;
import java.util.Map;

/**
 * Operator precedence for the expression evaluator: * and / bind tighter than + and -.
 */
public final class OperatorTable {
    public final Map<String, Integer> precedence = new HashMap<>();

    public OperatorTable() {
        precedence.put("+", 1);
        precedence.put("-", 1);
        precedence.put("*", 2);
        precedence.put("/", 2);
    }
}
