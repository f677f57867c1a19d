/*
 * Mirrors Tink's four key material types one to one, so each constant hands Tink its matching
 * value through tink.
 */
package unnamed;

import com.google.crypto.tink.ProtoKeySerialization.KeyMaterialType;

public enum KeyMaterialKind {
    SYMMETRIC(KeyMaterialType.SYMMETRIC), ASYMMETRIC_PRIVATE(KeyMaterialType.ASYMMETRIC_PRIVATE),
    ASYMMETRIC_PUBLIC(KeyMaterialType.ASYMMETRIC_PUBLIC), REMOTE(KeyMaterialType.REMOTE);

    public final KeyMaterialType tink;

    KeyMaterialKind(KeyMaterialType tink) {
        this.tink = tink;
    }
}
