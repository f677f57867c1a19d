/*
 * A ResultWrapper that passes its Reply and int kind straight to the superclass.
 */
package unnamed;

public final class EventReplySender extends ResultWrapper {
    public EventReplySender(Reply reply, int kind) {
        super(reply, kind);
    }
}
