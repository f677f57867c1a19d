package unnamed;

/** A mail link's action-code settings. */
public final class h3 extends FirebaseAuthProvider {
    public final String url;
    public final String iosBundleId;
    public final String androidPackageName;
    public final boolean installIfNotAvailable;
    public final String minimumVersion;
    public final boolean handleCodeInApp;
    public final String dynamicLinkDomain;
    public final String locale;

    public h3(g3 builder) {
        this.url = builder.a;
        this.iosBundleId = builder.b;
        this.androidPackageName = builder.c;
        this.installIfNotAvailable = builder.d;
        this.minimumVersion = builder.e;
        this.handleCodeInApp = builder.f;
        this.dynamicLinkDomain = builder.g;
        this.locale = builder.h;
    }
}
