/*
 * A key held only as its Tink serialization record, with a static gate on reading secret material.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class LegacyProtoKey extends CryptoKey {
    public final KeySerializationRecord serialization;

    public LegacyProtoKey(KeySerializationRecord serialization) {
        this.serialization = serialization;
    }

    /** Secret material (symmetric or private) is handed out only with an access token. */
    public static void checkAccess(KeySerializationRecord serialization, KeyAccess access) throws GeneralSecurityException {
        // Public and remote material pass with a null access; symmetric or private material with
        // null throws, so a SYMMETRIC record with null access fails.
        if (access == null && (serialization.kind == KeyMaterialKind.SYMMETRIC || serialization.kind == KeyMaterialKind.ASYMMETRIC_PRIVATE)) {
            throw new GeneralSecurityException("SecretKeyAccess is required");
        }
    }
}
