/*
 * Resolves a cipher for a transformation string; failures come back as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface CipherSource {
    Object resolveCipher(String transformation) throws GeneralSecurityException;
}
