/*
 * The signed-in user of a FirebaseAuth; reload() reloads it from the service, updating this object
 * in place.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

public final class FirebaseUser extends SessionOptions {
    /**
     * Passes a copy of the providers list to the superclass, then update(user) copies the rest of
     * the state and copies the providers again.
     */
    public FirebaseUser(FirebaseAppRef app, SessionOptions user) {
        super(app, new ArrayList<>(user.providers));
        update(user);
    }

    /**
     * Replaces providers with a fresh copy. The other fields are assigned by reference, so this
     * user shares those objects with the source.
     */
    public void update(SessionOptions user) {
        setProviders(new ArrayList<>(user.providers));
        this.metadata = user.metadata;
        this.linkState = user.linkState;
        this.profileState = user.profileState;
        this.factorEntries = user.factorEntries;
        this.extraEntries = user.extraEntries;
    }

    public String uid() {
        // Takes the uid of the first provider entry, so providers must not be empty.
        return this.providers.get(0).uid;
    }

    public boolean isAnonymous() {
        // True when blockedProviders is empty; providers itself isn't consulted.
        return this.blockedProviders.isEmpty();
    }

    public TaskResult reload() {
        // forName creates a FirebaseAppRef for an appName it hasn't seen, and then FirebaseAuth's
        // reload receives this user.
        return FirebaseAuth.getInstance(FirebaseAppRef.forName(this.appName)).reload(this);
    }
}
