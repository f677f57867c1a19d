/*
 * Sends a call's outcome through its Reply on the main thread: a value as [value] (the empty value
 * as [null]), an error as [code, message, details].
 */
package unnamed;

import android.util.Log;

import java.util.List;

public class ResultWrapper {
    public final Reply reply;
    public final int kind;

    public ResultWrapper(Reply reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    public final void send(ReplyEnvelope envelope) {
        Object value = envelope.value;
        List<Object> payload = value instanceof ErrorResult ? wrapError(((ErrorResult) value).exception)
                : ListFactory.single(value instanceof kotlin.Unit ? null : value);
        MainExecutors.MAIN.execute(() -> this.reply.send(payload));
    }

    public final void reply(ReplyEnvelope envelope) {
        send(envelope);
    }

    public static List<Object> wrapError(Throwable error) {
        if (error instanceof PluginException) {
            PluginException e = (PluginException) error;
            return ListFactory.of(e.code, e.message, e.details);
        }
        return ListFactory.of(error.getClass().getSimpleName(), error.toString(),
                StringConcat.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error)));
    }
}
