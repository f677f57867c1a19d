/*
 * Seven long-valued lookups over one or two long arguments, plus a SegmentUri lookup by index, a
 * readiness flag and a position.
 */
package unnamed;

public interface SegmentIndex {
    long getUnknownTime(long a, long b);
    long getTimestampOffset(long a, long b);
    long getScale(long a, long b);
    long getSpeed(long a);
    long getDuration(long a, long b);
    long getBufferSize(long a);
    long getLatency(long a, long b);
    SegmentUri getSurface(long index);
    boolean isReady();
    long getPosition();
}
