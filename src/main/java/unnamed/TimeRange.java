/*
 * Immutable holder of a single long start value, set once at construction.
 */
package unnamed;

public final class TimeRange {
    public final long start;

    public TimeRange(long start) {
        this.start = start;
    }
}
