// Stand-in for Kotlin's (Any?, Any?) -> Any? function type: extends kotlin's Function2.
package functions;

public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
