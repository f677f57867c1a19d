package unnamed;

/** Builder of a mail link's action-code settings. */
public final class ActionCodeSettingsBuilder {
    public String url;
    public String iosBundleId;
    public String androidPackageName;
    public boolean installIfNotAvailable;
    public String minimumVersion;
    public boolean handleCodeInApp;
    public String dynamicLinkDomain;
    public String locale;
}
