package unnamed;

import android.net.Uri;

/** A change of the user's profile: a value to set, or a flag to clear it. */
public final class ProfileUpdate {
    public String displayName;
    public boolean clearDisplayName;
    public Uri photoUri;
    public boolean clearPhotoUrl;
}
