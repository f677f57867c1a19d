package unnamed;

/** Told, on the main thread, each time the view it watches has drawn. */
public interface DrawTarget {
    void onDrawn();
}
