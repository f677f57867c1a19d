/*
 * Appends each recorded Snapshot to a public list in arrival order; close() sets the closed flag.
 */
package unnamed;

import java.util.ArrayList;

public final class FrameRecorder {
    public final ArrayList<Snapshot> recorded = new ArrayList<>();
    public boolean closed;

    public void record(Snapshot snapshot) {
        recorded.add(snapshot);
    }

    public void close() {
        closed = true;
    }
}
