/*
 * Holds the ECParameterSpec of an elliptic curve, fixed at construction.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

public final class CurveType {
    public final ECParameterSpec spec;

    public CurveType(ECParameterSpec spec) {
        this.spec = spec;
    }
}
