package unnamed;

import android.view.Surface;

/** Releases a surface once the request it was given to reports its result. */
public final class SurfaceReleaser {
    public final int kind;
    public final Surface surface;

    public SurfaceReleaser(int kind, Surface surface) {
        this.kind = kind;
        this.surface = surface;
    }

    public void accept(Object result) {
        surface.release();
    }
}
