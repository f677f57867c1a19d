/*
 * Converts any Iterable to a Set through Kotlin's CollectionsKt.toSet, dropping duplicates.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class SetConversions {
    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
