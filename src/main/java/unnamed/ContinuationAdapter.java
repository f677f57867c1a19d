/*
 * Adapts a coroutine continuation to a ResultCallback: it reports the empty context and forwards
 * each resumed object, wrapped in a ResultValue, to the callback.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationAdapter implements CoroutineContinuation {
    public final ResultCallback callback;

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.callback.onResult(new ResultValue(obj));
    }

    public ContinuationAdapter(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }
}
