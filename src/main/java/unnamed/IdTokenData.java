package unnamed;

import java.util.ArrayList;

/** The pending credential of a second-factor sign-in (sessionId and token are one value). */
public final class IdTokenData {
    public ArrayList phoneFactors;
    public ArrayList totpFactors;
    public String sessionId;
    public String token;
}
