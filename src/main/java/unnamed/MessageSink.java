/*
 * Callback that receives one delivered message of any type and returns nothing.
 */
package unnamed;

public interface MessageSink {
    void deliverMessage(Object message);
}
