/*
 * check() has an empty body, so calling it does nothing and throws nothing.
 */
package unnamed;

public final class ThreadSafetyGuard {
    public static void check() {
    }
}
