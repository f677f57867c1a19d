/* A Firebase app by name: one object per name, with the Application it runs in. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAppRef {
    private static final Map<String, FirebaseAppRef> APPS = new HashMap<>();
    public final String name;
    public Object context;
    public boolean deleted;

    private FirebaseAppRef(String name) {
        this.name = name;
    }

    public static synchronized FirebaseAppRef forName(String name) {
        return APPS.computeIfAbsent(name, FirebaseAppRef::new);
    }

    public static FirebaseAppRef unwrap(String name) {
        return forName(name);
    }

    public void ensureAlive() {
        if (this.deleted) {
            throw new IllegalStateException("FirebaseApp " + this.name + " was deleted");
        }
    }
}
