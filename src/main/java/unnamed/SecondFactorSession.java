package unnamed;

/** The server's handle on a pending second-factor sign-in. */
public final class SecondFactorSession {
    public final String pendingCredential;

    public SecondFactorSession(String pendingCredential) {
        this.pendingCredential = pendingCredential;
    }
}
