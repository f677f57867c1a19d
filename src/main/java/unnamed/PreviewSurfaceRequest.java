/*
 * A preview's request for a surface of a size. It keeps the surface it is given and, once the
 * camera is done with it (invalidate), hands it to the releaser on the executor given with it.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public class PreviewSurfaceRequest {
    public final Size size;
    public Surface surface;
    private Executor executor;
    private SurfaceReleaser releaser;

    public PreviewSurfaceRequest(Size size) {
        this.size = size;
    }

    public synchronized void provideSurface(Surface surface, Executor executor, SurfaceReleaser releaser) {
        this.surface = surface;
        this.executor = executor;
        this.releaser = releaser;
    }

    public synchronized void invalidate() {
        if (releaser != null) {
            SurfaceReleaser done = releaser;
            releaser = null;
            executor.execute(() -> done.accept(this));
        }
    }
}
