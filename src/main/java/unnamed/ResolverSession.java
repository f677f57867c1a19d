package unnamed;

import java.util.ArrayList;

/** What a second-factor sign-in needs to be finished: the factors, the pending credential, the app and user. */
public final class ResolverSession {
    public final ArrayList phoneFactors;
    public final ArrayList totpFactors;
    public final IdTokenData idToken;
    public final String appRef;
    public final SecondFactorSession session;
    public final SessionOptions options;

    public ResolverSession(ArrayList phoneFactors, IdTokenData idToken, String appName, SecondFactorSession session,
            SessionOptions options, ArrayList totpFactors) {
        this.phoneFactors = phoneFactors;
        this.totpFactors = totpFactors;
        this.idToken = idToken;
        idToken.token = idToken.sessionId;
        this.appRef = appName;
        this.session = session;
        this.options = options;
    }
}
