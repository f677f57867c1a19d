/*
 * Turns CryptoParameters into a ParametersSerializationRecord, or throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ProtoParametersSerializer {
    ParametersSerializationRecord serializeParameters(CryptoParameters parameters) throws GeneralSecurityException;
}
