/*
 * Immutable XAES-GCM parameter set: a salt size as an int, plus a key variant.
 */
package unnamed;

public final class XAesGcmParams extends CryptoParameters {
    public final int saltSize;
    public final KeyVariant variant;

    public XAesGcmParams(int saltSize, KeyVariant variant) {
        this.saltSize = saltSize;
        this.variant = variant;
    }
}
