/*
 * Holds one raw Consumer, errorConsumer, which is set once at construction.
 */
package unnamed;

import java.util.function.Consumer;

public final class SessionCallbacks {
    public final Consumer errorConsumer;

    public SessionCallbacks(Consumer errorConsumer) {
        this.errorConsumer = errorConsumer;
    }
}
