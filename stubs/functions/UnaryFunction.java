// Stand-in for Kotlin's (Any?) -> Any? function type: extends kotlin's Function1.
package functions;

public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    Object invoke(Object value);
}
