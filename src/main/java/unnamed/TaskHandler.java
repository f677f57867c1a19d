/* A handler picked by kind. Kind 3 ("flutter/sensitivecontent") passes calls to the handler its
 * TaggedHolder holds and leaves them unanswered while it holds none. */
package unnamed;

public class TaskHandler implements CallHandler {
    public final int kind;
    public final Object owner;

    public TaskHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleCall(ChannelCall call, ChannelResult result) {
        switch (kind) {
            case 3:
                Object target = ((TaggedHolder) owner).holder;
                if (target != null) {
                    ((CallHandler) target).handleCall(call, result);
                }
                return;
            default:
                result.notImplemented();
        }
    }
}
