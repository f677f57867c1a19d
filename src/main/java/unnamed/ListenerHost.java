/*
 * Lets a caller install a listener and later clear it.
 */
package unnamed;

import io.flutter.embedding.engine.renderer.e;

public interface ListenerHost {
    void setListener(e listener);
    void clearListener();
}
