/*
 * Receives a PreviewSurfaceRequest through its single configureSurface method.
 */
package unnamed;

public interface StreamHandler {
    void configureSurface(PreviewSurfaceRequest request);
}
