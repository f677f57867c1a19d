/*
 * Wraps a Tink HmacKey as this package's CryptoKey type.
 */
package unnamed;

import com.google.crypto.tink.mac.HmacKey;

public final class HmacKeyValue extends CryptoKey {
    public final HmacKey key;

    HmacKeyValue(HmacKey key) {
        this.key = key;
    }
}
