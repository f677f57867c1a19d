package unnamed;

import java.security.GeneralSecurityException;

/* Throwing helpers of the crypto code: each one always throws. */
public final class CryptoFailures {
    public static void fail(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }
}
