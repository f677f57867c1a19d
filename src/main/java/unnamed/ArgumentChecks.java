/*
 * Argument guards. The null checks throw NullPointerException, and checkNotEmpty rejects null or
 * "" through Validation.checkArgument with a message.
 */
package unnamed;

import java.util.Objects;

public final class ArgumentChecks {
    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static void checkPresent(String message, Object value) {
        Objects.requireNonNull(value, message);
    }

    public static void checkNotEmpty(String value) {
        checkNotEmpty(value, "Given String is empty or null");
    }

    public static void checkNotEmpty(String value, String message) {
        // Only length is tested, so " " passes.
        Validation.checkArgument(message, value != null && !value.isEmpty());
    }
}
