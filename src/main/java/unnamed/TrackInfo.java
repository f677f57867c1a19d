/*
 * Immutable holder of a track's int index, set once at construction.
 */
package unnamed;

public final class TrackInfo {
    public final int index;

    public TrackInfo(int index) {
        this.index = index;
    }
}
