/*
 * Selects audio tracks; a spatializer change invalidates the current selection, which the
 * listener given at construction hears.
 */
package unnamed;

public final class AudioTrackSelector {
    public static final SharedState SHARED_STATE = new SharedState();
    public final Runnable invalidationListener;

    public AudioTrackSelector(Runnable invalidationListener) {
        this.invalidationListener = invalidationListener;
    }

    public void handleSpatializerChange() {
        this.invalidationListener.run();
    }
}
