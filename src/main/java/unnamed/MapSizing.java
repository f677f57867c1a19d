/*
 * Kotlin's map capacity for an expected entry count, leaving room under the load factor.
 */
package unnamed;

import kotlin.collections.MapsKt;

public final class MapSizing {
    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
