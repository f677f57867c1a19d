/* Runs one request against the sign-in service held by its dispatcher and completes its source. */
package unnamed;

public final class RunnableTask implements Runnable {
    public final int kind;
    public TaskDispatcher owner;
    public AuthRequest request;
    public CompletionSource source;

    public RunnableTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            this.request.normalise();
            ((AuthApiClient) this.owner.primary).execute(this.request, new AuthCallbackRelay(this.request, this.source));
        } catch (RuntimeException e) {
            this.source.setException(e);
        }
    }
}
