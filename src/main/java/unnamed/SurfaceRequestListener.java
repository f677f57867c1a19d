package unnamed;

import io.flutter.view.TextureRegistry;

/** Ends the surface request when the producer cleans its surface up. */
public final class SurfaceRequestListener implements TextureRegistry.SurfaceProducer.Callback {
    public final PreviewSurfaceRequest request;

    public SurfaceRequestListener(PreviewSurfaceRequest request) {
        this.request = request;
    }

    @Override
    public void onSurfaceCleanup() {
        request.invalidate();
    }
}
