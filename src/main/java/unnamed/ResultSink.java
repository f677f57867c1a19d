/*
 * A result consumer whose default deliver method simply forwards to accept.
 */
package unnamed;

public interface ResultSink {
    void accept(Object result);

    default void deliver(Object result) {
        accept(result);
    }
}
