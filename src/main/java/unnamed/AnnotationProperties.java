/*
 * Passes one key and value to ProtoRegistry.configure and returns its map.
 */
package unnamed;

import java.util.Map;

public final class AnnotationProperties {
    public static Map<Class<?>, Object> of(Class<?> key, Object value) {
        return ProtoRegistry.configure(key, value);
    }
}
