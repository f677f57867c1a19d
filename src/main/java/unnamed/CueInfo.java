/*
 * One cue's styled text with its start and end times in microseconds, as CueParser produces it.
 */
package unnamed;

public final class CueInfo {
    public final CharSequence text;
    public final long startTimeUs;
    public final long endTimeUs;

    public CueInfo(CharSequence text, long startTimeUs, long endTimeUs) {
        this.text = text;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
