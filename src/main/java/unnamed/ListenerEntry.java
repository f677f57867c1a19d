/*
 * Registration record holding a listener key in a public, reassignable field.
 */
package unnamed;

public final class ListenerEntry {
    public Object key;

    public ListenerEntry(ListenerKey key) {
        this.key = key;
    }
}
