package l.y.d;

/**
 * Kotlin's null checks, under the short name the callers use.
 */
public final class k_2 {
    private k_2() {
    }

    /** Checks that an expression's value is not null. */
    public static void a(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Checks that a parameter is not null. */
    public static void b(Object value, String parameterName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
    }

    /**
     * Marks the read of a property that is not set yet; the caller's {@code throw null} that
     * follows raises the NullPointerException.
     */
    public static void d(String propertyName) {
    }
}
