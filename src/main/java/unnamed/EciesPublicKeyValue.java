/*
 * Builds Tink ECIES public keys from EciesParams. createWithBytes copies the raw X25519 key bytes,
 * and createWithPoint passes a NIST curve point. idRequirement goes straight to Tink, which throws
 * GeneralSecurityException when its presence doesn't fit the variant in params.
 */
package unnamed;

import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;

/* An ECIES public key: Tink's, which checks the X25519 length or the NIST point. */
public final class EciesPublicKeyValue extends CryptoKey {
    public final EciesPublicKey key;

    EciesPublicKeyValue(EciesPublicKey key) {
        this.key = key;
    }

    public static EciesPublicKeyValue createWithBytes(EciesParams params, ImmutableBytes publicKey, Integer idRequirement) throws GeneralSecurityException {
        return new EciesPublicKeyValue(EciesPublicKey.createForCurveX25519(params.parameters, Bytes.copyFrom(publicKey.toByteArray()), idRequirement));
    }

    public static EciesPublicKeyValue createWithPoint(EciesParams params, ECPoint point, Integer idRequirement) throws GeneralSecurityException {
        return new EciesPublicKeyValue(EciesPublicKey.createForNistCurve(params.parameters, point, idRequirement));
    }
}
