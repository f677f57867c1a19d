/*
 * Holds one playback session's frames, tracks, suppression flag and snapshot, all fixed at
 * construction. Each accessor returns the stored reference as it is, so activeTracks gives back
 * the whole tracks map without filtering it.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class PlaybackSession {
    public final List frames;
    public final Map tracks;
    public final boolean suppressed;
    public final Snapshot state;

    public PlaybackSession(List frames, Map tracks, boolean suppressed, Snapshot state) {
        this.frames = frames;
        this.tracks = tracks;
        this.suppressed = suppressed;
        this.state = state;
    }

    public Map activeTracks() {
        return tracks;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public Snapshot snapshot() {
        return state;
    }
}
