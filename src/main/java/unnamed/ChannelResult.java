/*
 * The result callback that ChannelMessenger.send answers, for instance with notImplemented; it
 * adds nothing to MethodResult.
 */
package unnamed;

public interface ChannelResult extends MethodResult {
}
