/* A resumed value is either the value itself or a failure object holding the exception. */
package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {
    public static void checkResult(Object raw) {
        ResultKt.throwOnFailure(raw);
    }

    public static Object failure(Throwable t) {
        return ResultKt.createFailure(t);
    }
}
