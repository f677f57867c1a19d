package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Field descriptors of the proto encoders: a descriptor is the map of its properties (a key type
 * such as FieldTag to its value); each one registered is kept, in order, in FIELDS.
 */
public final class ProtoRegistry {
    public static final List<Map<Class<?>, Object>> FIELDS = new CopyOnWriteArrayList<>();

    public static Map<Class<?>, Object> configure(Class<?> key, Object value) {
        return Collections.singletonMap(key, value);
    }

    public static void register(Map<Class<?>, Object> descriptor) {
        FIELDS.add(descriptor);
    }
}
