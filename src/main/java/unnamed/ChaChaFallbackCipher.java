/*
 * Decrypts ChaCha20-Poly1305 data through Tink's InsecureNonceChaCha20Poly1305, with the caller
 * supplying the nonce on each call.
 */
package unnamed;

import com.google.crypto.tink.aead.internal.InsecureNonceChaCha20Poly1305;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/* Pure-Java ChaCha20-Poly1305 (RFC 8439, 12-byte nonce), Tink's; kind 0 is the only one used. */
public final class ChaChaFallbackCipher {
    private final InsecureNonceChaCha20Poly1305 cipher;

    /**
     * The raw key goes straight to Tink's constructor, which does its own key checks.
     */
    public ChaChaFallbackCipher(int kind, byte[] key) throws GeneralSecurityException {
        this.cipher = new InsecureNonceChaCha20Poly1305(key);
    }

    /**
     * Passes the buffer, nonce and associated data to Tink unchanged; a tag that fails to verify
     * surfaces as a GeneralSecurityException.
     */
    public byte[] decrypt(ByteBuffer ciphertext, byte[] nonce, byte[] ad) throws GeneralSecurityException {
        return cipher.decrypt(ciphertext, nonce, ad);
    }
}
