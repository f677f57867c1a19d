/*
 * Wraps a callbacks object of any type, fixed at construction.
 */
package unnamed;

public final class CaptureListener {
    public final Object callbacks;

    public CaptureListener(Object callbacks) {
        this.callbacks = callbacks;
    }
}
