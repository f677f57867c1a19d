/*
 * Pairs a failed capture's config id with the CaptureFailure for it; both are fixed.
 */
package unnamed;

public final class CaptureErrorEvent {
    public final int configId;
    public final CaptureFailure failure;

    public CaptureErrorEvent(int configId, CaptureFailure failure) {
        this.configId = configId;
        this.failure = failure;
    }
}
