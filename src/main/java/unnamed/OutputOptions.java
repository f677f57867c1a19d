package unnamed;

/* Which cues CueEmitter hands on: from startTimeUs (or all when TIME_UNSET), and with outputAllCues
 * also the ones before it. */
public final class OutputOptions {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public final long startTimeUs;
    public final boolean outputAllCues;

    public OutputOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
