/*
 * Receives playback events: track selections, frame ranges, state updates and markers, each with
 * its session, plus snapshots, which arrive on their own.
 */
package unnamed;

public interface PlaybackListener {
    void onTrackSelected(PlaybackSession session, long time, int trackIndex, int subtrackIndex);
    void onFrames(PlaybackSession session, long start, long end);
    void onStateChanged(PlaybackSession session, long time, StateUpdate update);
    void onMarker(PlaybackSession session, long time, TimelineEvent event);
    void onSnapshot(Snapshot snapshot);
}
