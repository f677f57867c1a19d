package unnamed;

public final class TrackEntry {
    public final TrackInfo info;
    public final Object source;

    public TrackEntry(TrackInfo info, Object source) {
        this.info = info;
        this.source = source;
    }
}
