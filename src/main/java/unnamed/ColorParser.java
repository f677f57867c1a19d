/* Parses a CSS/TTML color into an ARGB int: #RRGGBB, #RRGGBBAA (#AARRGGBB outside CSS mode),
 * rgb(r,g,b), rgba(r,g,b,a) (a as 0-1 in CSS mode, else 0-255) and the basic color names. */
package unnamed;

import java.util.HashMap;

public final class ColorParser {
    private static final HashMap<String, Integer> NAMES = new HashMap<>();

    static {
        String[] table = ("transparent:00000000 black:ff000000 white:ffffffff red:ffff0000 lime:ff00ff00"
                + " green:ff008000 blue:ff0000ff yellow:ffffff00 cyan:ff00ffff aqua:ff00ffff magenta:ffff00ff"
                + " fuchsia:ffff00ff gray:ff808080 grey:ff808080 silver:ffc0c0c0 maroon:ff800000 olive:ff808000"
                + " navy:ff000080 purple:ff800080 teal:ff008080 orange:ffffa500").split(" ");
        for (String entry : table) {
            // Each entry is name:hex; the eight hex digits are parsed as a long and then cast, so
            // a high alpha byte gives a negative int instead of a parse error.
            NAMES.put(entry.substring(0, entry.indexOf(':')), (int) Long.parseLong(entry.substring(entry.indexOf(':') + 1), 16));
        }
    }

    public static int parseCssColor(String value, boolean cssMode) {
        // Spaces are dropped first, so "rgb(1, 2, 3)" and "rgb(1,2,3)" parse alike.
        String s = value.replace(" ", "");
        if (s.startsWith("#") && (s.length() == 7 || s.length() == 9)) {
            // Parsed as a long because eight hex digits can exceed Integer.MAX_VALUE; a non-hex
            // digit throws NumberFormatException, itself an IllegalArgumentException.
            int rgb = (int) Long.parseLong(s.substring(1), 16);
            if (s.length() == 7) {
                return 0xFF000000 | rgb;
            }
            // In CSS mode the trailing alpha byte is rotated to the top: #11223344 gives
            // 0x44112233.
            return cssMode ? (rgb >>> 8) | (rgb << 24) : rgb;
        }
        boolean rgba = s.startsWith("rgba(");
        if ((rgba || s.startsWith("rgb(")) && s.endsWith(")")) {
            String[] parts = s.substring(s.indexOf('(') + 1, s.length() - 1).split(",");
            if (parts.length == (rgba ? 4 : 3)) {
                // In CSS mode alpha is a fraction: rgba(255,0,0,0.5) gives (int) 127.5 = 127, so
                // 0x7FFF0000.
                int alpha = !rgba ? 255 : cssMode ? (int) (255 * Float.parseFloat(parts[3])) : Integer.parseInt(parts[3]);
                return alpha << 24 | Integer.parseInt(parts[0]) << 16 | Integer.parseInt(parts[1]) << 8 | Integer.parseInt(parts[2]);
            }
        }
        // Everything else is looked up as a lower-cased name; an unknown name throws
        // IllegalArgumentException.
        Integer named = NAMES.get(StringCase.lowerCase(s));
        if (named == null) {
            throw new IllegalArgumentException();
        }
        return named;
    }
}
