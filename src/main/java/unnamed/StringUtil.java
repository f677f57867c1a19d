/*
 * concat hands the joining of two strings to LogFormatter.join.
 */
package unnamed;

public final class StringUtil {
    public static String concat(String a, String b) {
        return LogFormatter.join(a, b);
    }
}
