/*
 * A two-argument suspend lambda for a pipeline owner with two behaviors picked by the constructor
 * used. Variant 0 passes its stored value and destination to the owner's handler. Variant 1
 * collects the owner's source through a ForwardingCollector that receives the scope, the owner and
 * the destination. Each start goes through create, and label tracks whether the suspending call
 * was made.
 */
package unnamed

class ProcessingSuspendLambda : BaseSuspendBlock, SuspendBlock {
    @JvmField var value: Any? = null
    @JvmField val owner: PipelineOwner?
    @JvmField val param
            : Destination?
    @JvmField val variant: Int
    @JvmField var label = 0

    /**
     * Variant 0 fixes the value at construction, and create copies it into each new instance.
     */
    constructor(owner: PipelineOwner?, destination: Destination?, value: Any?, completion: Resumable?) : super(2, completion) {
        variant = 0
        this.owner = owner
        param = destination
        this.value = value
    }

    /**
     * Variant 1 leaves the value empty until create fills it with the scope passed to invoke.
     */
    constructor(owner: PipelineOwner?, destination: Destination?, completion: Resumable?) : super(2, completion) {
        variant = 1
        this.owner = owner
        param = destination
    }

    /**
     * For variant 1, o becomes the value that invokeSuspend later reads as the TaskScope.
     */
    override fun create(n: Resumable?, o: Any?): Resumable {
        when (variant) {
            0 -> return ProcessingSuspendLambda(owner, param, value, n)
            else -> {
                val k = ProcessingSuspendLambda(owner, param, n)
                k.value = o
                return k
            }
        }
    }

    override operator fun invoke(o: Any?, o1: Any?): Any? {
        val a = UnitValue.INSTANCE
        val scope = o as TaskScope
        val continuation = o1 as Resumable
        return when (variant) {
            0 -> (create(continuation, scope) as ProcessingSuspendLambda).invokeSuspend(a)
            else -> (create(continuation, scope) as ProcessingSuspendLambda).invokeSuspend(a)
        }
    }

    override fun invokeSuspend(
        o: Any?
    ): Any? {
        var result: Any? = UnitValue.INSTANCE
        when (variant) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.checkResult(o)
                        val handler = owner!!.handler
                        val obj = value
                        label = 1
                        if (handler.handle(param, obj, this) === suspended) {
                            result = suspended
                        }
                    }
                    1 -> ResultChecks.checkResult(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                }
            }
            else -> {
                // Holds the scope that create stored in value.
                val scope: TaskScope? = value as TaskScope?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.checkResult(o)
                        val ref = ValueRef()
                        val source = owner!!.source
                        val collector = ForwardingCollector(
                            ref,
                            scope,
                            owner,
                            param
                        )
                        // Value is cleared once the collector holds the scope, so the frame keeps
                        // no second reference during collection.
                        value = null
                        label = 1
                        // Resuming at label 1 after collection only checks the delivered result,
                        // and the unit value is returned.
                        if (source.collect(collector, this) === suspended) {
                            result = suspended
                        }
                    }
                    1 -> ResultChecks.checkResult(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                }
            }
        }
        return result
    }
}
