/*
 * Read-only list view of a packed array map's entries, each returned as a new immutable key-value
 * pair.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapEntryList extends IndexedList {
    public final PackedArrayMap storage;

    public MapEntryList(PackedArrayMap map) {
        super(1);
        this.storage = map;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against the entry count, not the array length.
        IndexChecks.checkElementIndex(i, this.storage.entryCount);
        PackedArrayMap map = this.storage;
        // Keys and values are stored alternately in one array.
        Object key = map.keyValues[i + i];
        key.getClass();
        Object value = map.keyValues[i + i + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.storage.entryCount;
    }
}
