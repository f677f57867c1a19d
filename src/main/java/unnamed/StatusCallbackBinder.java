package unnamed;

/** Completes a source with the given result when the service reports success through this binder. */
public final class StatusCallbackBinder extends ResultCallbackBinder {
    public StatusCallbackBinder(Object resultOnSuccess, CompletionSource source) {
        super(0, source);
    }
}
