/*
 * A bound camera, which hands out its control object through getControl.
 */
package unnamed;

public interface CameraRef {
    CameraControlRef getControl();
}
