// Stand-in for kotlin.random.Random(seed) as a factory call.
package rand;

import random.SeededRandom;

public final class RandomFactory {
    private RandomFactory() {}

    public static SeededRandom create(long seed) { return new SeededRandom(seed); }
}
