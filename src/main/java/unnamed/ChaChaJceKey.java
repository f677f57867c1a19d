/*
 * Wraps raw key bytes as a JCE ChaCha20 SecretKey together with the provider to use it with, and
 * refuses to be built when Tink's FIPS check rejects the algorithm.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class ChaChaJceKey {
    public static final AlgorithmInfo INFO = new AlgorithmInfo(TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS);
    public final Provider provider;
    public final SecretKey secretKey;

    public ChaChaJceKey(byte[] key, Provider provider) throws GeneralSecurityException {
        // Checked on every construction before any field is set, so in FIPS mode no key object is
        // made.
        if (!INFO.fips.isCompatible()) {
            throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
        }
        this.provider = provider;
        this.secretKey = new SecretKeySpec(key, "ChaCha20");
    }
}
