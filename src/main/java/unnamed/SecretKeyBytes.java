/*
 * Holds one ImmutableBytes value, which is fixed at construction.
 */
package unnamed;

public final class SecretKeyBytes {
    public final ImmutableBytes value;

    public SecretKeyBytes(ImmutableBytes value) {
        this.value = value;
    }
}
