/* Hands a resume on to the frame while reporting the block's context. */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContextContinuation implements Resumable {
    public final Continuation<Object> frame;
    public final ExecutionContext context;

    public ContextContinuation(Continuation<Object> frame, ExecutionContext context) {
        this.frame = frame;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        // A null context is reported as EmptyCoroutineContext, so getContext never returns null.
        return context != null ? context : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        // Passes the result, success or failure alike, to the frame unchanged; this wrapper
        // records nothing about the resume.
        frame.resumeWith(result);
    }
}
