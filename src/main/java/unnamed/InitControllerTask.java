/*
 * Defers the handle's fetch of the stored request until an executor runs this task, so the fetch
 * happens on that executor's thread.
 */
package unnamed;

/** Runs a handle's fetch of one request. */
public final class InitControllerTask implements Runnable {
    public final FetchHandle handle;
    public final int kind;
    public final FetchRequest request;

    public InitControllerTask(FetchHandle handle, int kind, FetchRequest request) {
        this.handle = handle;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        handle.fetch(request);
    }
}
