/*
 * MessageBuilder for ProtoConfig that starts from the default instance it is given.
 */
package unnamed;

public final class ProtoConfigBuilder extends MessageBuilder {
    public ProtoConfigBuilder(ProtoConfig defaultInstance) {
        super(defaultInstance);
    }
}
