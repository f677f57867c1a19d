/*
 * Builds an ECIES private key on top of an EciesPublicKeyValue that is already built, in one of
 * two ways. createWithBytes, for X25519, reads raw bytes out of the holder and copies them into
 * Tink's SecretBytes. createWithScalar, for NIST curves, wraps a BigInteger as a SecretBigInteger.
 * Both pass InsecureSecretKeyAccess to Tink, and Tink's rejections propagate as
 * GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.util.SecretBigInteger;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

/* An ECIES private key: Tink's, which checks that it matches the public key. */
public final class EciesPrivateKeyValue extends CryptoKey {
    public final EciesPrivateKey key;

    private EciesPrivateKeyValue(EciesPrivateKey key) {
        this.key = key;
    }

    /** secret holds the X25519 private bytes as ImmutableBytes. */
    public static EciesPrivateKeyValue createWithBytes(EciesPublicKeyValue publicKey, TaggedHolder secret) throws GeneralSecurityException {
        // Throws ClassCastException if secret.holder is anything other than ImmutableBytes.
        byte[] bytes = ((ImmutableBytes) secret.holder).toByteArray();
        return new EciesPrivateKeyValue(EciesPrivateKey.createForCurveX25519(publicKey.key, SecretBytes.copyFrom(bytes, InsecureSecretKeyAccess.get())));
    }

    public static EciesPrivateKeyValue createWithScalar(EciesPublicKeyValue publicKey, SecretScalar scalar) throws GeneralSecurityException {
        return new EciesPrivateKeyValue(EciesPrivateKey.createForNistCurve(publicKey.key, SecretBigInteger.fromBigInteger(scalar.value, InsecureSecretKeyAccess.get())));
    }
}
