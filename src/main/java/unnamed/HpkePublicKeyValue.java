package unnamed;

import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

/* An HPKE public key: Tink's, which checks its length (and NIST point) and id requirement. */
public final class HpkePublicKeyValue extends CryptoKey {
    public final HpkePublicKey key;

    HpkePublicKeyValue(HpkePublicKey key) {
        this.key = key;
    }

    public static HpkePublicKeyValue create(HpkeParams params, ImmutableBytes publicKey, Integer idRequirement) throws GeneralSecurityException {
        return new HpkePublicKeyValue(HpkePublicKey.create(params.parameters, Bytes.copyFrom(publicKey.toByteArray()), idRequirement));
    }
}
