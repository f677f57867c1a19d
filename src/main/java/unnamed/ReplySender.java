/*
 * A ResultWrapper under another name, built from a Reply and a kind.
 */
package unnamed;

public class ReplySender extends ResultWrapper {
    public ReplySender(Reply reply, int kind) {
        super(reply, kind);
    }
}
