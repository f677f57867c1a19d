/*
 * A read-only view of Tink's EciesAeadHkdfPublicKey proto, built by
 * EciesPrivateKeyProto.getPublicKey. The X and Y coordinates come back as ProtoBytes, while the
 * params stay as Tink's proto type.
 */
package unnamed;

import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKey;

public final class EciesPublicKeyProto extends LiteMessage {
    private final EciesAeadHkdfPublicKey proto;

    EciesPublicKeyProto(EciesAeadHkdfPublicKey proto) {
        this.proto = proto;
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public EciesAeadHkdfParams getParams() {
        return proto.getParams();
    }

    public ProtoBytes getX() {
        return new ProtoBytes(proto.getX());
    }

    public ProtoBytes getY() {
        return new ProtoBytes(proto.getY());
    }
}
