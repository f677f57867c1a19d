/*
 * Callback that takes three untyped arguments and returns one untyped result.
 */
package unnamed;

public interface TriFunction {
    Object process(Object first, Object second, Object third);
}
