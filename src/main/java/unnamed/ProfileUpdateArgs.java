/*
 * Mutable profile arguments: a display name and a photo URL, each with its own has flag.
 */
package unnamed;

public final class ProfileUpdateArgs {
    public boolean hasDisplayName;
    public boolean hasPhotoUrl;
    public String displayName;
    public String photoUrl;
}
