/* A handler picked by kind. Kind 3 ("flutter/sensitivecontent") passes calls to the handler its
 * TaggedHolder holds and leaves them unanswered while it holds none; kind 7 ("flutter/textinput")
 * passes them to its TaskDispatcher's text-input handler (secondary) in the same way. As a
 * continuation (kind 16, a second-factor sign-in), it hands the task on as it is. */
package unnamed;

import com.google.common.base.Splitter;

public class TaskHandler implements CallHandler, TaskContinuation {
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
            case 7:
                Object textInput = ((TaskDispatcher) owner).secondary;
                if (textInput != null) {
                    ((CallHandler) textInput).handleCall(call, result);
                }
                return;
            default:
                result.notImplemented();
        }
    }

    @Override
    public Object then(TaskResult task) {
        return task;
    }

    public static Splitter splitOn(char separator) {
        return Splitter.on(separator);
    }
}
