/* A coroutine context with no elements of its own; ThreadContextOps installs one per thread. */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class ExecutionContext : CoroutineContext by EmptyCoroutineContext
