package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

/* The state of one transport stream: its section readers by PID (PID 0 reads the program
 * association table), the program maps still awaited, and the elementary streams found (PID to
 * stream type). Mode 2 keeps the table readers after their first section. */
public final class TransportStreamReader {
    public final SparseArray readers = new SparseArray();
    public final SparseIntArray streamTypes = new SparseIntArray();
    public final int mode;
    public int readerCount;

    public TransportStreamReader(int mode) {
        this.mode = mode;
    }
}
