/*
 * Holds a last-login time and a creation time as longs, both fixed at construction.
 */
package unnamed;

public final class SignInMetadata {
    public final long lastLoginAt;
    public final long createdAt;

    public SignInMetadata(long lastLoginAt, long createdAt) {
        this.lastLoginAt = lastLoginAt;
        this.createdAt = createdAt;
    }
}
