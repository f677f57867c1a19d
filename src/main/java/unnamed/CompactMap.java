/*
 * A PackedArrayMap that also keeps its entry count in a final field of its own.
 */
package unnamed;

public final class CompactMap extends PackedArrayMap {
    public final int count;

    public CompactMap(Object[] keyValues, int entryCount) {
        super(keyValues, entryCount);
        this.count = entryCount;
    }
}
