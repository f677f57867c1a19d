/*
 * A two-argument suspend lambda that hands its WorkSource to WorkSource.process and suspends while
 * that call does. invoke builds a fresh copy bound to the caller's continuation and starts it with
 * the unit value. Both variants behave the same, and label records whether process has already
 * been called.
 */
package unnamed

class DelegatingSuspendLambda(
    source: WorkSource?,
    completion: Resumable?,
    @JvmField val variant: Int
) : BaseSuspendBlock(2, completion), SuspendBlock {
    @JvmField val source: WorkSource? = source
    @JvmField var label = 0

    /**
     * Returns a new instance for each start, so the label state of one run never leaks into
     * another. o is ignored.
     */
    override fun create(n: Resumable?, o: Any?): Resumable {
        return when (variant) {
            0 -> DelegatingSuspendLambda(source, n, 0)
            else -> DelegatingSuspendLambda(source, n, 1)
        }
    }

    /**
     * o must be a TaskScope and o1 a Resumable, or the casts throw. The scope itself is not used.
     */
    override operator fun invoke(o: Any?, o1: Any?): Any? {
        val a = UnitValue.INSTANCE
        val scope = o as TaskScope
        val continuation = o1 as Resumable
        return when (variant) {
            0 -> (create(continuation, scope) as DelegatingSuspendLambda).invokeSuspend(a)
            else -> (create(continuation, scope) as DelegatingSuspendLambda).invokeSuspend(a)
        }
    }

    override fun invokeSuspend(
        o: Any?
    ): Any? {
        when (variant) {
            0 -> {
                var result: Any? = UnitValue.INSTANCE
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                // Label 0 calls process once and moves to 1. A resume at label 1 only checks the
                // delivered result, and any other label reports an illegal resume.
                when (label) {
                    0 -> {
                        ResultChecks.checkResult(o)
                        label = 1
                        if (WorkSource.process(source, this) === suspended) {
                            result = suspended
                        }
                    }
                    1 -> ResultChecks.checkResult(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                }
                return result
            }
            else -> {
                var result: Any? = UnitValue.INSTANCE
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.checkResult(o)
                        label = 1
                        if (WorkSource.process(source, this) === suspended) {
                            result = suspended
                        }
                    }
                    1 -> ResultChecks.checkResult(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                }
                return result
            }
        }
    }
}
