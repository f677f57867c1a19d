/*
 * When the class is first loaded, registers five field configurations for MessageType, numbered 1
 * to 5 and all using the default encoding strategy, and exposes one shared instance.
 */
package unnamed;

public final class ProtoEncoderRegistration implements ValueEncoder {
    public static final ProtoEncoderRegistration INSTANCE;

    static {
        INSTANCE = new ProtoEncoderRegistration();
        ProtoRegistry.register(ProtoRegistry.configure(MessageType.class, new FieldConfig(1, EncodingStrategy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.configure(MessageType.class, new FieldConfig(2, EncodingStrategy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.configure(MessageType.class, new FieldConfig(3, EncodingStrategy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.configure(MessageType.class, new FieldConfig(4, EncodingStrategy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.configure(MessageType.class, new FieldConfig(5, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object messageType, Object encoderContext) {
        // throw null raises a NullPointerException for a null message, and any other message ends
        // in a ClassCastException.
        if (messageType == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
