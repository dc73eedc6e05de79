// Stand-in for Kotlin's (Any?, Any?, Any?) -> Any? function type: extends kotlin's Function3.
package functions;

public interface TernaryFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second, Object third);
}
