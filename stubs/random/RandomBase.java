// Stand-in for kotlin.random.Random under its short names: hands on to it.
package random;

import kotlin.random.Random;

public class RandomBase {
    /** Random.Default, the shared generator. */
    public static final RandomBase Default = new RandomBase(Random.Default);
    public static final RandomBase Shared = Default;

    public final Random random;

    public RandomBase(Random random) {
        this.random = random;
    }

    public int nextInt() { return random.nextInt(); }

    /** From inclusive, until exclusive. */
    public int nextInRange(int from, int until) { return random.nextInt(from, until); }

    /** From inclusive, until exclusive. */
    public long nextLongInRange(long from, long until) { return random.nextLong(from, until); }
}
