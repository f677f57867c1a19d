/*
 * Pairs ECDSA parameters with a public point; the constructor stores both as given, with no
 * checks.
 */
package unnamed;

import java.security.spec.ECPoint;

public final class EcdsaPublicKeyData {
    public final EcdsaParams parameters;
    public final ECPoint point;

    public EcdsaPublicKeyData(EcdsaParams parameters, ECPoint point) {
        this.parameters = parameters;
        this.point = point;
    }
}
