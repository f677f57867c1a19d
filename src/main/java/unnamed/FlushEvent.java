/*
 * An event object carrying only an int kind, fixed at construction.
 */
package unnamed;

public final class FlushEvent {
    public final int kind;

    public FlushEvent(int kind) {
        this.kind = kind;
    }
}
