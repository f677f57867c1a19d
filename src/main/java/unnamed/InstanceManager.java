package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The native objects Dart refers to, by id. */
public class InstanceManager {
    public final Map<Long, Object> instances = new HashMap<>();

    public synchronized void addInstance(long id, Object instance) {
        instances.put(id, instance);
    }
}
