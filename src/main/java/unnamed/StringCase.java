/*
 * Lowercases ASCII letters in a copy of the string, leaving the input untouched.
 */
package unnamed;

public final class StringCase {
    // Lowercases A-Z only, whatever the default locale.
    public static String lowerCase(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                // 'a' - 'A' is 32, so 'Q' (81) becomes 'q' (113).
                chars[i] += 'a' - 'A';
            }
        }
        return new String(chars);
    }
}
