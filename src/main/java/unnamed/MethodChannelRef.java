/*
 * PlatformChannel bound to a MessengerRef that hands all five constructor arguments unchanged to
 * PlatformChannel.
 */
package unnamed;

public class MethodChannelRef extends PlatformChannel {
    public MethodChannelRef(MessengerRef messenger, String name, CallCodec codec, Object taskQueue, int kind) {
        super(messenger, name, codec, taskQueue, kind);
    }
}
