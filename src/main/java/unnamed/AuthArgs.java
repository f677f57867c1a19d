package unnamed;

/** Which app (and tenant) a call is for. */
public final class AuthArgs {
    public final String appName;
    public final String tenantId;

    public AuthArgs(String appName, String tenantId) {
        this.appName = appName;
        this.tenantId = tenantId;
    }
}
