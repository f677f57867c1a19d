package unnamed;

import java.security.GeneralSecurityException;
import java.security.Security;

import javax.crypto.Cipher;

/* Whether an installed JCE provider offers ChaCha20-Poly1305, asked afresh on every call. */
public final class ChaChaCipherSupport {
    public static boolean isAvailable() {
        return Security.getProviders("Cipher.ChaCha20-Poly1305") != null;
    }

    public static Cipher newCipher() throws GeneralSecurityException {
        return Cipher.getInstance("ChaCha20-Poly1305");
    }
}
