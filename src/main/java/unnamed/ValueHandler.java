/*
 * Callback that handles one value and returns an untyped result.
 */
package unnamed;

public interface ValueHandler {
    Object handle(Object value);
}
