/*
 * Throws an IllegalArgumentException without a message when the given condition is false.
 */
package unnamed;

public final class Conditions {
    public static void require(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }
}
