/*
 * A ZoomableControl subtype returned by CameraRef.getControl, adding nothing further.
 */
package unnamed;

public interface CameraControlRef extends ZoomableControl {
}
