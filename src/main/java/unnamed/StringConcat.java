/*
 * Appends each part's string form in order; a null part appends "null".
 */
package unnamed;

public final class StringConcat {
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
