/*
 * Turns a serialized key into its primitive, signalling failure with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface LegacyKeyManager {
    Object getPrimitive(ProtoBytes serializedKey) throws GeneralSecurityException;
}
