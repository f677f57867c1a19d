/*
 * Holds the CameraBuilder given at construction; the builder's camera may still be null.
 */
package unnamed;

public class CameraHolder {
    public final CameraBuilder cameraBuilder;

    public CameraHolder(CameraBuilder cameraBuilder) {
        this.cameraBuilder = cameraBuilder;
    }
}
