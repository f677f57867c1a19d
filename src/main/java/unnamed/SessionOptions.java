/*
 * A signed-in user as the client keeps it: its app, its provider entries ("firebase" first) and the
 * ids of the providers linked to it (blockedProviders: a provider on it can't be linked again).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SessionOptions {
    public final String appName;
    public List<ProviderUserInfo> providers;
    public final List<String> blockedProviders = new ArrayList<>();
    public SignInMetadata metadata;
    public Object linkState;
    public Object profileState;
    public List factorEntries;
    public List extraEntries;

    public SessionOptions(FirebaseAppRef app, ArrayList<ProviderUserInfo> providers) {
        this.appName = app.name;
        setProviders(providers);
    }

    public final void setProviders(List<ProviderUserInfo> list) {
        this.providers = list;
        this.blockedProviders.clear();
        for (ProviderUserInfo info : list) {
            if (!"firebase".equals(info.providerId)) {
                this.blockedProviders.add(info.providerId);
            }
        }
    }

    public final void setFactorEntries(ArrayList entries) {
        this.factorEntries = entries;
    }
}
