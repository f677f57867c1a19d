/*
 * Pairs a capture request's tracker with its listener, both fixed at construction.
 */
package unnamed;

public final class CaptureRequestState {
    public final CaptureTracker tracker;
    public final CaptureListener listener;

    public CaptureRequestState(CaptureTracker tracker, CaptureListener listener) {
        this.tracker = tracker;
        this.listener = listener;
    }
}
