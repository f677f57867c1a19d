/*
 * Adds to Failures a helper that always throws IllegalStateException with no message.
 */
package unnamed;

public final class Errors extends Failures {
    public static void failUnexpected() {
        throw new IllegalStateException();
    }
}
