/*
 * Turns a CryptoKey into its serialization record, or throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ProtoKeySerializer {
    KeySerializationRecord serializeKey(CryptoKey key) throws GeneralSecurityException;
}
