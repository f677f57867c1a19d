/*
 * Maps a key variant to its output prefix. Any other variant, including null, throws
 * GeneralSecurityException; accepted variants go through the AES-CMAC mapping.
 */
package unnamed;

import java.security.GeneralSecurityException;

/* XAES-GCM keys come only as TINK or NO_PREFIX. */
public final class XAesGcmVariants {
    public static OutputPrefix toOutputPrefix(KeyVariant variant) throws GeneralSecurityException {
        if (variant != KeyVariant.TINK && variant != KeyVariant.NO_PREFIX) {
            throw new GeneralSecurityException("Unable to serialize variant: " + variant);
        }
        return AesCmacVariants.toOutputPrefix(variant);
    }
}
