/*
 * A channel call's reply and, under the same name, a plain pair (first, second). A channel that
 * delivers replies overrides send; this base keeps the message sent last.
 */
package unnamed;

public class Reply {
    public final int kind;
    public final Object first;
    public final Object second;
    public volatile Object sent;

    public Reply(int kind) {
        this.kind = kind;
        this.first = null;
        this.second = null;
    }

    public Reply(Object first, Object second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    public void send(Object message) {
        this.sent = message;
    }
}
