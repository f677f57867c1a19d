/*
 * Pairs a handler with an executor for callbacks; both are untyped and stored unchanged.
 */
package unnamed;

public final class HandlerBundle {
    public final Object handler;
    public final Object callbackExecutor;

    public HandlerBundle(Object handler, Object callbackExecutor) {
        this.handler = handler;
        this.callbackExecutor = callbackExecutor;
    }
}
