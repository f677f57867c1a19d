/*
 * Copies a finished job's outcome into a completion source.
 */
package unnamed;

/** Completes a source from a finished job. */
public final class JobCompletionHandler implements Runnable {
    public final CompletionSource source;
    public final int kind;
    public final DeferredJob job;

    public JobCompletionHandler(CompletionSource source, int kind, DeferredJob job) {
        this.source = source;
        this.kind = kind;
        this.job = job;
    }

    @Override
    public void run() {
        // Must run only after the job has finished; isSuccessful picks the branch, so exactly one
        // of the two setters is called on the source.
        if (this.job.isSuccessful()) {
            this.source.setResult(this.job.getResult());
        } else {
            this.source.setException(this.job.getException());
        }
    }
}
