/*
 * Wraps Tink's HMAC parameters. builder() returns a fresh HmacParamsBuilder, whose build() uses
 * the package-private constructor.
 */
package unnamed;

import com.google.crypto.tink.mac.HmacParameters;

public final class HmacParams extends CryptoParameters {
    public final HmacParameters parameters;

    HmacParams(HmacParameters parameters) {
        this.parameters = parameters;
    }

    public static HmacParamsBuilder builder() {
        return new HmacParamsBuilder();
    }
}
