// Stand-in for Kotlin's () -> Any? function type: extends kotlin's Function0 so Kotlin can call and cast it.
package functions;

public interface Action extends kotlin.jvm.functions.Function0<Object> {
    @Override
    Object invoke();
}
