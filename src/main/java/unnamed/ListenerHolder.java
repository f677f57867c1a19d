package unnamed;

/** Holds a listener's current registration entry. */
public final class ListenerHolder {
    public Object current;

    public ListenerHolder(ListenerEntry entry) {
        this.current = entry;
    }

    public synchronized ListenerEntry currentEntry() {
        return (ListenerEntry) this.current;
    }
}
