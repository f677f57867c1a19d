/*
 * Holds one mutable listener field of type e, which is null until it is assigned.
 */
package unnamed;

import io.flutter.embedding.engine.renderer.e;

public final class RendererState {
    public e listener;
}
