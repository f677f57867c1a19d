/*
 * One-method callback that turns a value into a further TaskResult, so steps can be chained.
 */
package unnamed;

public interface TaskSuccessContinuation {
    TaskResult then(Object value);
}
