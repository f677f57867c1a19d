/*
 * Immutable XAES-GCM key made of secret bytes, parameters, and a boxed Integer id requirement that
 * may be null.
 */
package unnamed;

public final class XAesGcmKeyData extends CryptoKey {
    public final SecretKeyBytes keyBytes;
    public final XAesGcmParams parameters;
    public final Integer idRequirement;

    public XAesGcmKeyData(SecretKeyBytes keyBytes, XAesGcmParams parameters, Integer idRequirement) {
        this.keyBytes = keyBytes;
        this.parameters = parameters;
        this.idRequirement = idRequirement;
    }
}
