/*
 * Accepts values one at a time through dispatch and returns nothing.
 */
package unnamed;

public interface EventSink {
    void dispatch(Object value);
}
