/*
 * An immutable AES-CMAC key size, tag size and key variant, each set once by the constructor.
 */
package unnamed;

public final class AesCmacParams extends CryptoParameters {
    public final int keySize;
    public final int tagSize;
    public final KeyVariant variant;

    public AesCmacParams(int keySize, int tagSize, KeyVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
