package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Keys and values stored alternately in one array: key i at 2i, its value at 2i+1. */
public class PackedArrayMap extends AbstractMap {
    public final Object[] keyValues;
    public final int entryCount;

    public PackedArrayMap(Object[] keyValues, int entryCount) {
        this.keyValues = keyValues;
        this.entryCount = entryCount;
    }

    @Override
    public Set entrySet() {
        return new CompactEntrySet(this);
    }
}
