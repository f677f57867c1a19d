/*
 * Lets a registration serve as a map key, and gives a readable id string for each listener object
 * and update type.
 */
package unnamed;

/** Names a listener registration: the listener object (by identity) and the kind of updates. */
public final class ListenerKey {
    public final Object listener;
    public final String type;

    public ListenerKey(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    public String toIdString() {
        // For example, type "location" with identity hash 12345 gives "location@12345"; two
        // listeners can share a hash.
        return this.type + "@" + System.identityHashCode(this.listener);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ListenerKey && ((ListenerKey) obj).listener == this.listener
                && ((ListenerKey) obj).type.equals(this.type);
    }

    @Override
    public int hashCode() {
        // Uses the identity hash to agree with equals, which compares listeners by ==, so a
        // listener's own equals and hashCode are ignored.
        return System.identityHashCode(this.listener) * 31 + this.type.hashCode();
    }
}
