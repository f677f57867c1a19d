/*
 * Wraps a parsed Tink HpkePublicKey proto behind the LiteMessage type and exposes its version,
 * params and key bytes.
 */
package unnamed;

import com.google.crypto.tink.proto.HpkePublicKey;

public final class HpkePublicKeyProto extends LiteMessage {
    private final HpkePublicKey proto;

    private HpkePublicKeyProto(HpkePublicKey proto) {
        this.proto = proto;
    }

    public static HpkePublicKeyProto parseFrom(ProtoBytes bytes, ExtensionRegistry registry) throws ProtoParseException {
        // Parsing goes through the given registry; a malformed input ends as ProtoParseException.
        return new HpkePublicKeyProto(registry.parse(HpkePublicKey.parser(), bytes));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public com.google.crypto.tink.proto.HpkeParams getParams() {
        return proto.getParams();
    }

    public ProtoBytes getPublicKey() {
        // Builds a new ProtoBytes around the proto's ByteString on each call.
        return new ProtoBytes(proto.getPublicKey());
    }
}
