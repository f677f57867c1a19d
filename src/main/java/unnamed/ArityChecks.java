/*
 * Hands block and arity to Kotlin's TypeIntrinsics check before a function-type cast.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

public final class ArityChecks {
    public static Object checkArity(int arity, Object block) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }
}
