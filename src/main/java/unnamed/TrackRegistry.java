/*
 * Looks up tracks in a CompactMap keyed by TrackKey: each getter builds a fresh key for the index
 * and returns that entry's info or source, or null when the index has no entry.
 */
package unnamed;

public final class TrackRegistry {
    public final CompactMap entries;

    public TrackRegistry(CompactMap entries) {
        this.entries = entries;
    }

    public TrackInfo getTrackInfo(int index) {
        TrackEntry entry = (TrackEntry) entries.get(new TrackKey(index));
        return entry == null ? null : entry.info;
    }

    public Object getTrackSource(int index) {
        TrackEntry entry = (TrackEntry) entries.get(new TrackKey(index));
        return entry == null ? null : entry.source;
    }
}
