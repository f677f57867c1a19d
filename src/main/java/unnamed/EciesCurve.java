/*
 * Re-exports Tink's X25519 curve type for ECIES parameters.
 */
package unnamed;

import com.google.crypto.tink.hybrid.EciesParameters;

public final class EciesCurve {
    public static final EciesParameters.CurveType X25519 = EciesParameters.CurveType.X25519;
}
