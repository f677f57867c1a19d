/*
 * Holds the CurveType chosen for ECDSA key parameters.
 */
package unnamed;

public final class EcdsaParams {
    public final CurveType curve;

    public EcdsaParams(CurveType curve) {
        this.curve = curve;
    }
}
