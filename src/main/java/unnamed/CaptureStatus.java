/*
 * Holds one volatile closed flag, so a write on one thread is seen by others.
 */
package unnamed;

public final class CaptureStatus {
    public volatile boolean closed;
}
