/*
 * Called with the finished TaskResult; addOnCompleteListener runs it on the main thread.
 */
package unnamed;

public interface TaskCompleteListener {
    void onComplete(TaskResult task);
}
