/*
 * A suspend lambda's frame: invokeSuspend runs the body up to its next suspension. resumeWith runs
 * it again and, once it finishes, passes the outcome on to the completion, looping through
 * completions that are frames themselves.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseSuspendBlock(arity: Int, @JvmField val completion: Resumable?) : Resumable {
    open fun create(n: Resumable?, o: Any?): Resumable =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(o: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    final override fun resumeWith(result: Result<Any?>) {
        var frame = this
        var outcome = result
        while (true) {
            val next = frame.completion
            outcome = try {
                val r = frame.invokeSuspend(outcome.getOrElse { ResultChecks.failure(it) })
                if (r === SuspendMarker.COROUTINE_SUSPENDED) return
                Result.success(r)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (next !is BaseSuspendBlock) {
                next!!.resumeWith(outcome)
                return
            }
            frame = next
        }
    }
}
