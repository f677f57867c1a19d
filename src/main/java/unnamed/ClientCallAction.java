/*
 * A callback run with a client object and a source object, returning nothing.
 */
package unnamed;

public interface ClientCallAction {
    void accept(Object client, Object source);
}
