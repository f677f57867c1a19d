/*
 * Reports a wrong-type error through the inherited fail method and passes the message unchanged.
 */
package unnamed;

public final class ParseErrors extends Failures {
    public static void wrongType(String message) {
        fail(message);
    }
}
