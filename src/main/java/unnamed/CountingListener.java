package unnamed;

/** Counts progress events (count, raised by the caller under lock) and keeps the last one. */
public class CountingListener {
    public final Object lock = new Object();
    public int count;
    public volatile ProgressEvent last;

    public void onProgress(ProgressEvent event) {
        last = event;
    }
}
