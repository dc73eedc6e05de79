// Stand-in for Kotlin's Result.Failure: the boxed failure value that carries the thrown exception.
package c3;

import java.io.Serializable;

public final class j_2 implements Serializable {
    public final Throwable n;

    public j_2(Throwable exception) {
        this.n = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + n + ")";
    }
}
