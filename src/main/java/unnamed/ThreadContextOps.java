/* The execution context installed on each thread: update installs one and returns the one it replaced. */
package unnamed;

public final class ThreadContextOps {
    public static final ThreadLocal<ExecutionContext> CURRENT = new ThreadLocal<>();

    public static Object updateContext(ExecutionContext context, Object state) {
        ExecutionContext previous = CURRENT.get();
        CURRENT.set(context);
        return previous;
    }

    public static void restoreContext(ExecutionContext context, Object saved) {
        CURRENT.set((ExecutionContext) saved);
    }
}
