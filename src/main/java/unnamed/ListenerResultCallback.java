package unnamed;

/** The binder the location service answers a legacy registration of a listener's stub through. */
public final class ListenerResultCallback extends ResultCallbackBinder {
    public final LocationListenerStub stub;

    public ListenerResultCallback(CompletionSource source, LocationListenerStub stub) {
        super(1, source);
        this.stub = stub;
    }
}
