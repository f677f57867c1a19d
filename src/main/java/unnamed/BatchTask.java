/* Runs once a batch is handed on: frees its items. */
package unnamed;

public final class BatchTask implements Runnable {
    public final FrameBatch batch;

    public BatchTask(FrameBatch batch) {
        this.batch = batch;
    }

    @Override
    public void run() {
        batch.items.clear();
    }
}
