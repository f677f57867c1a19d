/*
 * Uses only the Tink key object inside the wrapper; any GeneralSecurityException from Tink's
 * factory reaches the caller unchanged.
 */
package unnamed;

import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;

import java.security.GeneralSecurityException;

public final class EciesEncryptFactory {
    /** A HybridEncrypt for the key (Tink's ECIES-AEAD-HKDF). */
    public static Object create(EciesPublicKeyValue publicKey) throws GeneralSecurityException {
        return EciesAeadHkdfHybridEncrypt.create(publicKey.key);
    }
}
