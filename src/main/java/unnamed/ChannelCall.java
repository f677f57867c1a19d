/*
 * A channel method call: a method name and its arguments, handed to PlatformCall.
 */
package unnamed;

public class ChannelCall extends PlatformCall {
    public ChannelCall(String method, Object arguments) {
        super(method, arguments);
    }
}
