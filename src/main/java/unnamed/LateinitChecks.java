/*
 * Throws Kotlin's UninitializedPropertyAccessException naming the property that was read before
 * assignment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LateinitChecks {
    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
