/*
 * CompletionRegistry that adds one final lock Object, a separate one for each instance.
 */
package unnamed;

public final class PendingTasks extends CompletionRegistry {
    public final Object lock = new Object();
}
