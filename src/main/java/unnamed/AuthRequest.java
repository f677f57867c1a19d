/*
 * A request to the sign-in service. Its fields come in pairs that hold one value under two names
 * (app/appRef, user/options, listener/callback); normalise fills each pair's empty side.
 */
package unnamed;

public abstract class AuthRequest {
    public FirebaseAppRef app;
    public FirebaseAppRef appRef;
    public SessionOptions user;
    public SessionOptions options;
    public UserCallback listener;
    public UserCallback callback;
    public AuthCredentialBase credential;
    public String email;
    public ValueTriple resolverData;

    public abstract String getApiName();

    public final void setCallback(UserCallback callback) {
        this.callback = callback;
    }

    public final void setApp(FirebaseAppRef app) {
        this.app = app;
        this.appRef = app;
    }

    final void normalise() {
        this.app = this.app != null ? this.app : this.appRef;
        this.appRef = this.app;
        this.user = this.user != null ? this.user : this.options;
        this.options = this.user;
        this.listener = this.listener != null ? this.listener : this.callback;
        this.callback = this.listener;
    }
}
