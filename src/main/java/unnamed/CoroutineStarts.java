/*
 * Starts a suspend block by invoking it directly with the value and completion, returning whatever
 * it returns.
 */
package unnamed;

public final class CoroutineStarts {
    public static Object startWrapped(SuspendBlock block, Object value, Resumable completion) {
        return block.invoke(value, completion);
    }
}
