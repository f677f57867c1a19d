/*
 * Returns the size when the iterable is a Collection, otherwise the fallback, via Kotlin.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class IterableSizes {
    public static int sizeOr(Iterable iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}
