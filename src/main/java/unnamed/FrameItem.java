/*
 * Holds a frame's track and subtrack indices; FrameBatch matches trackIndex against
 * TrackInfo.index.
 */
package unnamed;

public final class FrameItem {
    public final int trackIndex;
    public final int subtrackIndex;

    public FrameItem(int trackIndex, int subtrackIndex) {
        this.trackIndex = trackIndex;
        this.subtrackIndex = subtrackIndex;
    }
}
