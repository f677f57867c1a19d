/*
 * Pairs ECDSA public key data with a PrivateValue; the constructor stores both as given, with no
 * checks.
 */
package unnamed;

public final class EcdsaPrivateKeyData {
    public final EcdsaPublicKeyData publicKey;
    public final PrivateValue privateValue;

    public EcdsaPrivateKeyData(EcdsaPublicKeyData publicKey, PrivateValue privateValue) {
        this.publicKey = publicKey;
        this.privateValue = privateValue;
    }
}
