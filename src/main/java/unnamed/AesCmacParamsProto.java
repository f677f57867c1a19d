/*
 * A mutable holder of Tink's AesCmacParams proto. The field is package-visible so that
 * AesCmacKeyFormatProto.setParams can read it, and setTagSize swaps in a rebuilt copy.
 */
package unnamed;

import com.google.crypto.tink.proto.AesCmacParams;

public final class AesCmacParamsProto extends LiteMessage {
    private static final AesCmacParamsProto DEFAULT = new AesCmacParamsProto();
    AesCmacParams proto = AesCmacParams.getDefaultInstance();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT);
    }

    public static void setTagSize(AesCmacParamsProto message, int tagSize) {
        message.proto = message.proto.toBuilder().setTagSize(tagSize).build();
    }
}
