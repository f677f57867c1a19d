/*
 * A set view of a PackedArrayMap's entries: size reads the map's entryCount, and each iterator
 * walks a fresh MapEntryList over the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class CompactEntrySet extends AbstractSet {
    public final PackedArrayMap map;

    public CompactEntrySet(PackedArrayMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new MapEntryList(map).iterator();
    }

    @Override
    public int size() {
        return map.entryCount;
    }
}
