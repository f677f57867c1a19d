/*
 * The fields are set directly and read only in build(). build() maps TINK, CRUNCHY and LEGACY to
 * Tink's variants by name; any other value, including the default NO_PREFIX, becomes NO_PREFIX.
 * hashType must be set first, because a null hashType throws NullPointerException. Sizes left
 * unset stay 0, which Tink rejects.
 */
package unnamed;

import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.HmacParameters.Variant;

import java.security.GeneralSecurityException;

/* Collects HMAC parameters; build() hands them to Tink, which checks key (at least 16) and tag sizes. */
public final class HmacParamsBuilder {
    public int keySize;
    public int tagSize;
    public HmacHashType hashType;
    public KeyVariant variant = KeyVariant.NO_PREFIX;

    public HmacParams build() throws GeneralSecurityException {
        Variant tinkVariant = variant == KeyVariant.TINK ? Variant.TINK
                : variant == KeyVariant.CRUNCHY ? Variant.CRUNCHY
                : variant == KeyVariant.LEGACY ? Variant.LEGACY : Variant.NO_PREFIX;
        return new HmacParams(HmacParameters.builder().setKeySizeBytes(keySize).setTagSizeBytes(tagSize)
                .setHashType(hashType.tink).setVariant(tinkVariant).build());
    }
}
