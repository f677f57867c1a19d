/*
 * Wraps a Tink XAesGcmKey protobuf message. The static setters replace the wrapped message with a
 * rebuilt copy that carries the new field, and toByteArray serializes whatever message is current.
 */
package unnamed;

import com.google.crypto.tink.proto.XAesGcmKey;

public final class XAesGcmKeyProto extends LiteMessage {
    private static final XAesGcmKeyProto DEFAULT = new XAesGcmKeyProto();
    private XAesGcmKey proto = XAesGcmKey.getDefaultInstance();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT);
    }

    public static void setKeyValue(XAesGcmKeyProto message, ProtoBytes keyValue) {
        // Protobuf messages are immutable, so every change goes through toBuilder and build and is
        // then stored back in the field.
        message.proto = message.proto.toBuilder().setKeyValue(keyValue.bytes).build();
    }

    public static void setParams(XAesGcmKeyProto message, XAesGcmParamsProto params) {
        message.proto = message.proto.toBuilder().setParams(params.proto).build();
    }

    public byte[] toByteArray() {
        return proto.toByteArray();
    }
}
