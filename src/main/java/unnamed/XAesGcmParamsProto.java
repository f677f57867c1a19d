/*
 * Wraps a Tink XAesGcmParams protobuf; setSaltSize swaps in a rebuilt copy, and the
 * package-visible field lets XAesGcmKeyProto embed it.
 */
package unnamed;

import com.google.crypto.tink.proto.XAesGcmParams;

public final class XAesGcmParamsProto extends LiteMessage {
    private static final XAesGcmParamsProto DEFAULT = new XAesGcmParamsProto();
    XAesGcmParams proto = XAesGcmParams.getDefaultInstance();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT);
    }

    public static void setSaltSize(XAesGcmParamsProto message, int saltSize) {
        message.proto = message.proto.toBuilder().setSaltSize(saltSize).build();
    }
}
