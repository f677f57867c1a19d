/*
 * Its one INSTANCE is the non-null token that checkAccess accepts for secret material.
 */
package unnamed;

public final class KeyAccess {
    public static final KeyAccess INSTANCE = new KeyAccess();
}
