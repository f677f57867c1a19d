/*
 * Hands a map of field properties straight to ProtoRegistry.register.
 */
package unnamed;

import java.util.Map;

public final class FieldDescriptors {
    public static void build(Map<Class<?>, Object> properties) {
        ProtoRegistry.register(properties);
    }
}
