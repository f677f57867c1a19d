/*
 * The signed-in user of a FirebaseAuth: D is its app's name and G its linked providers (the same
 * list as blockedProviders); k() reloads it from the service, updating this object in place.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public final class hd4 extends SessionOptions {
    public final String D;
    public final List G;

    public hd4(FirebaseAppRef app, SessionOptions user) {
        super(app, new ArrayList<>(user.providers));
        this.D = this.appName;
        this.G = this.blockedProviders;
        update(user);
    }

    public void update(SessionOptions user) {
        setProviders(new ArrayList<>(user.providers));
        this.metadata = user.metadata;
        this.linkState = user.linkState;
        this.profileState = user.profileState;
        this.factorEntries = user.factorEntries;
        this.extraEntries = user.extraEntries;
    }

    public String uid() {
        return this.providers.get(0).uid;
    }

    public boolean j() {
        return this.G.isEmpty();
    }

    public pc6 k() {
        return FirebaseAuth.getInstance(FirebaseAppRef.forName(this.D)).reload(this);
    }
}
