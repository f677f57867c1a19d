/*
 * Wraps Tink's HPKE parameters, copying their KEM id into a field at construction; null parameters
 * throw.
 */
package unnamed;

import com.google.crypto.tink.hybrid.HpkeParameters;

public final class HpkeParams extends CryptoParameters {
    public final HpkeParameters parameters;
    public final HpkeParameters.KemId kem;

    public HpkeParams(HpkeParameters parameters) {
        this.parameters = parameters;
        this.kem = parameters.getKemId();
    }
}
