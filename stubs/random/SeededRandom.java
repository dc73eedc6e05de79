// Stand-in for kotlin.random.Random(seed): a generator with a fixed seed.
package random;

public final class SeededRandom extends RandomBase {
    public SeededRandom(long seed) {
        super(kotlin.random.RandomKt.Random(seed));
    }
}
