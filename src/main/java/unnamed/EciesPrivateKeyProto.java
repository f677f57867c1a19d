/*
 * A read-only view of Tink's EciesAeadHkdfPrivateKey proto. parseFrom decodes bytes through the
 * ExtensionRegistry, which turns protobuf parse failures into ProtoParseException. The getters
 * return the version, the nested public key and the private key bytes, each wrapped in this
 * package's types.
 */
package unnamed;

import com.google.crypto.tink.proto.EciesAeadHkdfPrivateKey;

public final class EciesPrivateKeyProto extends LiteMessage {
    private final EciesAeadHkdfPrivateKey proto;

    private EciesPrivateKeyProto(EciesAeadHkdfPrivateKey proto) {
        this.proto = proto;
    }

    public static EciesPrivateKeyProto parseFrom(ProtoBytes bytes, ExtensionRegistry registry) throws ProtoParseException {
        return new EciesPrivateKeyProto(registry.parse(EciesAeadHkdfPrivateKey.parser(), bytes));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public EciesPublicKeyProto getPublicKey() {
        return new EciesPublicKeyProto(proto.getPublicKey());
    }

    public ProtoBytes getKeyValue() {
        return new ProtoBytes(proto.getKeyValue());
    }
}
