/* A timeline's entries {time, start, end, payload} in arrival order, released up to a time. */
package unnamed;

import java.util.ArrayList;

public final class TimelineBuffer {
    public final BufferPolicy policy;
    public final ArrayList<Object[]> entries = new ArrayList<>();

    public TimelineBuffer(BufferPolicy policy) {
        this.policy = policy;
    }

    public void write(long start, long end, long time, Object payload) {
        entries.add(new Object[] {time, start, end, payload});
    }

    public void add(long time, Object event) {
        write(time, time, time, event);
    }

    public void release(long upTo) {
        entries.removeIf(entry -> (Long) entry[0] <= upTo);
    }

    public void close() {
        entries.clear();
    }
}
