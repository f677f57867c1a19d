/*
 * An HPKE AEAD that decrypts ciphertext from an offset using a key, nonce and associated data, and
 * reports its key length and id.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface HpkeAeadAlgorithm {
    byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, int offset, byte[] ad) throws GeneralSecurityException;

    int getKeyLength();

    byte[] getAlgorithmId();
}
