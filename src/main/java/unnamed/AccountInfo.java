/*
 * A mutable holder for one account as the server reports it. Only providers is created up front;
 * every other reference field starts null and both times start at 0.
 */
package unnamed;

import java.util.List;

/** A server account record. */
public final class AccountInfo {
    public String localId;
    public String email;
    public String displayName;
    public String photoUrl;
    public String phoneNumber;
    public boolean emailVerified;
    public final ProviderInfoList providers = new ProviderInfoList();
    public long lastLoginAt;
    public long createdAt;
    public Object linkState;
    public Object profileState;
    public List factorEntries;
    public List extraEntries;
}
