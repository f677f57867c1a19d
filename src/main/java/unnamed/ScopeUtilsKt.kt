/*
 * Runs a two-argument suspend block with a thread context installed and restores the previous
 * context on normal return, on failure and after a resumed suspension. The ScopeFrame holds the
 * label, the value, the context and the saved state, so the work survives suspension. Label 0
 * starts the block, and label 1 finishes after resumption.
 */
package unnamed

abstract class ScopeUtils {

    constructor()

    constructor(i: Int)

    companion object {
        @JvmStatic
        fun withScopeResult(
            context: ExecutionContext?,
            value: Any?,
            state: Any?,
            block: SuspendBlock?,
            continuation: Resumable?
        ): Any? {
            // A set high bit on the label means this call resumes its own frame, so the bit is
            // cleared and the frame reused.
            val frame: ScopeFrame
            if (continuation is ScopeFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = ScopeFrame(continuation)
            }
            var result = frame.result
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            var scopeContext: ExecutionContext? = context
            val savedState: Any?
            if (frame.label != 0) {
                if (frame.label != 1) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                savedState = frame.savedState
                scopeContext = frame.context
                try {
                    ResultChecks.checkResult(result)
                } catch (e: Throwable) {
                    ThreadContextOps.restoreContext(scopeContext, savedState)
                    throw e
                }
            } else {
                ResultChecks.checkResult(result)
                // The state returned by updateContext is stored in the frame so every exit path
                // can restore it, including one after a resume.
                savedState = ThreadContextOps.updateContext(scopeContext, state)
                try {
                    frame.value = value
                    frame.context = scopeContext
                    frame.savedState = savedState
                    // The label is set before the block runs so a later resume takes the label-1
                    // path.
                    frame.label = 1
                    val wrapped = ContextContinuation(frame, scopeContext)
                    if (block == null) {
                        result = CoroutineStarts.startWrapped(block, value, wrapped)
                    } else {
                        ArityChecks.checkArity(2, block)
                        result = block.invoke(value, wrapped)
                    }
                } catch (e: Throwable) {
                    ThreadContextOps.restoreContext(scopeContext, savedState)
                    throw e
                }
                // On suspension the context is not restored here. That happens when the frame
                // resumes and reaches the final restore.
                if (result === suspended) {
                    return suspended
                }
            }
            ThreadContextOps.restoreContext(scopeContext, savedState)
            return result
        }
    }
}
