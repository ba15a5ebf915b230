package l.y.c;

/**
 * Kotlin's function of two arguments, under the short name the callers use.
 */
public interface p_2<P1, P2, R> {
    R a(P1 first, P2 second);
}
