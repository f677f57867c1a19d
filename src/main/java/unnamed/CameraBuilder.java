package unnamed;

/** Builds the camera use cases; camera is the bound camera, null until one is bound. */
public class CameraBuilder {
    public CameraRef camera;
}
