/*
 * Wraps Tink's immutable AesCmacKeyFormat proto in a mutable holder. Each static setter rebuilds
 * the proto through toBuilder and swaps it in, and toByteArray serialises whichever proto is
 * current.
 */
package unnamed;

import com.google.crypto.tink.proto.AesCmacKeyFormat;

public final class AesCmacKeyFormatProto extends LiteMessage {
    /**
     * The shared empty instance that newBuilder hands to every MessageBuilder.
     */
    private static final AesCmacKeyFormatProto DEFAULT = new AesCmacKeyFormatProto();
    private AesCmacKeyFormat proto = AesCmacKeyFormat.getDefaultInstance();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT);
    }

    public static void setParams(AesCmacKeyFormatProto message, AesCmacParamsProto params) {
        // Takes the params' proto as it is at call time; later setters on params do not change
        // what is stored here.
        message.proto = message.proto.toBuilder().setParams(params.proto).build();
    }

    public static void setKeySize(AesCmacKeyFormatProto message, int keySize) {
        message.proto = message.proto.toBuilder().setKeySize(keySize).build();
    }

    public byte[] toByteArray() {
        return proto.toByteArray();
    }
}
