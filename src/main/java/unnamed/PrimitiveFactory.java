/*
 * Builds a primitive from a key, and failures surface as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object constructPrimitive(CryptoKey key) throws GeneralSecurityException;
}
