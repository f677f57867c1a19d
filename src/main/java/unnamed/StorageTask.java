package unnamed;

/** Storage work over a time span, run by a storage client. */
public final class StorageTask {
    public final StorageClient client;
    public final long start;
    public final long end;

    public StorageTask(StorageClient client, long start, long end) {
        this.client = client;
        this.start = start;
        this.end = end;
    }
}
