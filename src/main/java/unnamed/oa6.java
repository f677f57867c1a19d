package unnamed;

/** The same argument checks as ArgumentChecks, under the names the user calls use. */
public final class oa6 {
    public static void e(String value) {
        ArgumentChecks.checkNotEmpty(value);
    }

    public static void f(String value, String message) {
        Validation.checkArgument(message, value != null && !value.isEmpty());
    }

    public static void g(Object value) {
        ArgumentChecks.checkNotNull(value);
    }
}
