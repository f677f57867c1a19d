package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
 * Base of the lite proto messages. A message answers the generated-code calls through
 * dynamicMethod(n), n as MethodSwitchMap lists them; each message class registers its default
 * instance when it loads. Builders work on copy(), a shallow copy (field values never change).
 */
public abstract class LiteMessage implements Cloneable {
    private static final Map<Class<?>, LiteMessage> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefault(Class<?> type, LiteMessage defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public Object dynamicMethod(int method) {
        throw new UnsupportedOperationException();
    }

    public MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(5);
    }

    LiteMessage copy() {
        try {
            return (LiteMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
