/*
 * Callback interface that takes one message, typed as any Object, and returns nothing.
 */
package unnamed;

public interface MessageHandler {
    void handleMessage(Object message);
}
