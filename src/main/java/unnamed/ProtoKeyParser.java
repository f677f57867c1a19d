/*
 * Turns a serialized key record into a CryptoKey, or throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ProtoKeyParser {
    CryptoKey parseKey(KeySerializationRecord serialization) throws GeneralSecurityException;
}
