/*
 * Wraps Tink's ECIES parameters and copies their curve type into a field once, at construction;
 * null parameters throw.
 */
package unnamed;

import com.google.crypto.tink.hybrid.EciesParameters;

public final class EciesParams extends CryptoParameters {
    public final EciesParameters parameters;
    public final EciesParameters.CurveType curve;

    public EciesParams(EciesParameters parameters) {
        this.parameters = parameters;
        this.curve = parameters.getCurveType();
    }
}
