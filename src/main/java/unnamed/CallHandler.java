/*
 * Unless overridden, handleCall answers every call with notImplemented on its result.
 */
package unnamed;

public interface CallHandler {
    default void handleCall(ChannelCall call, ChannelResult result) {
        result.notImplemented();
    }
}
