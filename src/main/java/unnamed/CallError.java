/*
 * An exception built from a code, details and message; getMessage returns the message.
 */
package unnamed;

public final class CallError extends Exception {
    public CallError(Object code, Object details, String message) {
        super(message);
    }
}
