/*
 * An immutable copy of an ActionCodeSettingsBuilder. The constructor reads each of the builder's
 * eight fields once, so changes made to the builder afterwards never reach a built instance.
 */
package unnamed;

/** A mail link's action-code settings. */
public final class ActionCodeSettings extends FirebaseAuthProvider {
    public final String url;
    public final String iosBundleId;
    public final String androidPackageName;
    public final boolean installIfNotAvailable;
    public final String minimumVersion;
    public final boolean handleCodeInApp;
    public final String dynamicLinkDomain;
    public final String locale;

    /**
     * builder must be non-null; a string it leaves unset stays null here.
     */
    public ActionCodeSettings(ActionCodeSettingsBuilder builder) {
        this.url = builder.url;
        this.iosBundleId = builder.iosBundleId;
        this.androidPackageName = builder.androidPackageName;
        this.installIfNotAvailable = builder.installIfNotAvailable;
        this.minimumVersion = builder.minimumVersion;
        this.handleCodeInApp = builder.handleCodeInApp;
        this.dynamicLinkDomain = builder.dynamicLinkDomain;
        this.locale = builder.locale;
    }
}
