/*
 * A cold source of values: collect hands each value in turn to a destination, waiting while the
 * destination suspends. process collects and drops the values.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

open class WorkSource(private vararg val values: Any?) {
    open fun collect(destination: Destination, continuation: Resumable): Any? = (suspend {
        for (value in values) {
            suspendCoroutineUninterceptedOrReturn<Any?> { destination.emit(value, ContextContinuation(it, null)) }
        }
        UnitValue.INSTANCE
    }).startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        @JvmStatic
        fun process(source: WorkSource?, continuation: Resumable): Any? =
            source!!.collect({ _, _ -> UnitValue.INSTANCE }, continuation)
    }
}
