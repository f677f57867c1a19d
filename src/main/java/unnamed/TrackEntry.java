package unnamed;

/* A track's info, its source and how many subtracks it has, each buffered on its own. */
public final class TrackEntry {
    public final TrackInfo info;
    public final Object source;
    public final int subtracks;

    public TrackEntry(TrackInfo info, Object source, int subtracks) {
        this.info = info;
        this.source = source;
        this.subtracks = subtracks;
    }
}
