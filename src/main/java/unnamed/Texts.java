/*
 * Concatenates three strings; a null part appears as the text "null".
 */
package unnamed;

public final class Texts {
    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
