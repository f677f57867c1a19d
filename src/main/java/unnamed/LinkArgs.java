package unnamed;

/** The action-code settings of a mail's link, as the caller sends them. */
public final class LinkArgs {
    public String url;
    public String dynamicLinkDomain;
    public String locale;
    public String androidPackageName;
    public String minimumVersion;
    public String iosBundleId;
    public boolean handleCodeInApp;
    public boolean installIfNotAvailable;
}
