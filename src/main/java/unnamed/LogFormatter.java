/*
 * Small string and map helpers for building log text.
 */
package unnamed;

import java.util.HashMap;

public final class LogFormatter {
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static String withValue(int value, String prefix) {
        // For example, withValue(7, "id=") gives "id=7".
        return prefix + value;
    }

    public static void putRange(int base, HashMap map, String baseKey, int extent, String extentKey) {
        // Values are autoboxed to Integer, and keys already present are overwritten.
        map.put(baseKey, base);
        map.put(extentKey, extent);
    }

    public static String join(String a, String b) {
        return a + b;
    }
}
