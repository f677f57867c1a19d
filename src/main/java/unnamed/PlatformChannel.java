/* A named method channel on a messenger; setHandler registers (or with null removes) its handler. */
package unnamed;

public class PlatformChannel {
    public final ChannelMessenger messenger;
    public final String name;
    public final CallCodec codec;

    public PlatformChannel(ChannelMessenger messenger, String name, CallCodec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(CallHandler handler) {
        messenger.setHandler(name, handler);
    }
}
