/*
 * Immutable pair of a key size and its output variant.
 */
package unnamed;

public final class KeyParams {
    public final int keySize;
    public final KeyVariant variant;

    public KeyParams(int keySize, KeyVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
