// Stand-in for kotlin.Unit under its short name: hands on to the real one.
package core;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {}
}
