/*
 * A Resumable for coroutine continuations that adds no methods.
 */
package unnamed;

public interface CoroutineContinuation extends Resumable {
}
