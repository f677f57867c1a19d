/*
 * Reports whether text is null, empty, or only characters that String.trim removes.
 */
package unnamed;

public final class TextChecks {
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
