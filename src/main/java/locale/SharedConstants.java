/*
 * Holds one shared CountdownState created once, when the class loads.
 */
package locale;

import state.CountdownState;

public abstract class SharedConstants {
    public static final CountdownState defaultHolder = new CountdownState(1);
}
