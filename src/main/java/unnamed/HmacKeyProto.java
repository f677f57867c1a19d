/*
 * A read-only view of Tink's HmacKey proto. parseFrom decodes bytes through the registry, which
 * turns protobuf parse errors into ProtoParseException. The getters return the version, Tink's
 * HmacParams proto, and the key bytes as ProtoBytes.
 */
package unnamed;

import com.google.crypto.tink.proto.HmacKey;

public final class HmacKeyProto extends LiteMessage {
    private final HmacKey proto;

    private HmacKeyProto(HmacKey proto) {
        this.proto = proto;
    }

    public static HmacKeyProto parseFrom(ProtoBytes bytes, ExtensionRegistry registry) throws ProtoParseException {
        return new HmacKeyProto(registry.parse(HmacKey.parser(), bytes));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public com.google.crypto.tink.proto.HmacParams getParams() {
        return proto.getParams();
    }

    public ProtoBytes getKeyValue() {
        return new ProtoBytes(proto.getKeyValue());
    }
}
