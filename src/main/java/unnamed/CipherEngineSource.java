/* Makes Cipher engines: from the given provider, or from the default one when the provider is null. */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import javax.crypto.Cipher;

public class CipherEngineSource {
    public Object getInstance(String transformation, Provider provider) throws GeneralSecurityException {
        return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
    }
}
