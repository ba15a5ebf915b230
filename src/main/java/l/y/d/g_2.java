package l.y.d;

/**
 * Kotlin's marker for the constructors that take default arguments.
 */
public final class g_2 {
    private g_2() {
    }
}
