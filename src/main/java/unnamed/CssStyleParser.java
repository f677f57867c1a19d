/* Tokenizer for the CSS of WebVTT STYLE blocks; TaskDispatcher.parseWebVtt builds CssStyles with
 * it, reusing the buffer and builder held here. */
package unnamed;

import java.util.regex.Pattern;

public final class CssStyleParser {
    public static final Pattern ATTRIBUTE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern FONT_SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ParsableBytes buffer = new ParsableBytes();
    public final StringBuilder builder = new StringBuilder();

    // Skips blanks and /* ... */ comments.
    public static void skipWhitespace(ParsableBytes in) {
        while (in.bytesLeft() > 0) {
            char c = (char) in.data[in.position];
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f') {
                in.position++;
            } else if (c == '/' && in.bytesLeft() >= 2 && in.data[in.position + 1] == '*') {
                int end = in.position + 2;
                while (end + 1 < in.limit && !(in.data[end] == '*' && in.data[end + 1] == '/')) {
                    end++;
                }
                in.setPosition(Math.min(end + 2, in.limit));
            } else {
                return;
            }
        }
    }

    // A name (see readPropertyName) or else one character; null at the end of input.
    public static String nextToken(ParsableBytes in, StringBuilder sb) {
        skipWhitespace(in);
        if (in.bytesLeft() == 0) {
            return null;
        }
        String name = readPropertyName(in, sb);
        return name.isEmpty() ? String.valueOf((char) in.readUnsignedByte()) : name;
    }

    // The run of ASCII letters, digits and "#-._" at the position, possibly empty.
    public static String readPropertyName(ParsableBytes in, StringBuilder sb) {
        sb.setLength(0);
        while (in.position < in.limit) {
            char c = (char) in.data[in.position];
            if (!(c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || "#-._".indexOf(c) >= 0)) {
                break;
            }
            sb.append(c);
            in.position++;
        }
        return sb.toString();
    }
}
