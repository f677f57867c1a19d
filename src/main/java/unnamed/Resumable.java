/*
 * A Kotlin Continuation of Object that adds no members of its own.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Resumable extends Continuation<Object> {
}
