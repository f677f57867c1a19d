/* Reads one WebVTT cue after its timing line: times, then the text lines up to a blank line, whose
 * markup (<b>, <i>, <u>, <c.class>, <v voice>, other tags by name, &lt; &gt; &amp; &nbsp;) becomes
 * spans, with the STYLE rules that target the cue id, a tag, its classes or its voice. Cue settings
 * after the end time are not read. */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CueParser {
    /**
     * Takes the first two whitespace-free tokens around "-->" as start and end: "00:01.000 -->
     * 00:02.500 align:start" gives 00:01.000 and 00:02.500.
     */
    public static final Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    /**
     * The header must already have matched CUE_HEADER_PATTERN, since group throws otherwise, and
     * input must sit on the first text line. A non-numeric timestamp logs a warning and returns
     * null.
     */
    public static CueInfo parseCue(String id, Matcher header, ParsableBytes input, List styles) {
        long start;
        long end;
        try {
            start = parseTimestampUs(header.group(1));
            end = parseTimestampUs(header.group(2));
        } catch (NumberFormatException e) {
            PlayerLog.warn("WebvttCueParser", "Skipping cue with bad header: " + header.group());
            return null;
        }
        StringBuilder text = new StringBuilder();
        // A null or empty line ends the loop; each line is trimmed, and lines are joined with
        // newlines.
        for (String line = input.readLine(StandardCharsets.UTF_8); !TextUtils.isEmpty(line); line = input.readLine(StandardCharsets.UTF_8)) {
            text.append(text.length() > 0 ? "\n" : "").append(line.trim());
        }
        return new CueInfo(parseCueText(id, text.toString(), styles), start, end);
    }

    // "[hh:]mm:ss.fff" in microseconds, e.g. "00:01.500" gives 1500000.
    static long parseTimestampUs(String s) {
        String[] parts = s.split("\\.", 2);
        long value = 0;
        // Each colon-separated unit scales the total by 60: "01:02:03.004" gives 3723 s, then
        // 3723000 ms plus 4, then 3723004000 µs. A non-numeric unit throws NumberFormatException,
        // which parseCue catches.
        for (String unit : parts[0].split(":")) {
            value = value * 60 + Long.parseLong(unit);
        }
        value *= 1000;
        if (parts.length == 2) {
            // The fraction is added as whole milliseconds, so it is expected to have three digits.
            value += Long.parseLong(parts[1]);
        }
        return value * 1000;
    }

    /**
     * Builds the text in one pass, keeping a stack of open elements whose spans are set as they
     * close; cue-wide styles are applied last, over everything.
     */
    static SpannableStringBuilder parseCueText(String id, String markup, List styles) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        // Each start is the output length when the tag opened, so the element's spans cover all
        // text appended until it closes.
        ArrayList<Object[]> open = new ArrayList<>(); // {tag, classes, voice, start}
        int i = 0;
        while (i < markup.length()) {
            char c = markup.charAt(i);
            // The terminator sought is '>' after '<' and ';' otherwise; it is used only when c is
            // '<' or '&'.
            int close = markup.indexOf(c == '<' ? '>' : ';', i);
            if (c == '<') {
                // An unterminated tag runs to the end of the markup.
                int end = close == -1 ? markup.length() : close;
                String tag = markup.substring(i + 1, end).trim();
                i = end + 1;
                if (tag.startsWith("/")) {
                    String name = tag.substring(1).trim();
                    // Searches from the innermost open element; closing an outer one also applies
                    // and pops every inner one, so <b><i>x</b> applies i, then b. A closing tag
                    // with no open match is dropped.
                    for (int k = open.size() - 1; k >= 0; k--) {
                        if (open.get(k)[0].equals(name)) {
                            while (open.size() > k) {
                                applyElement(out, open.remove(open.size() - 1), id, styles);
                            }
                            break;
                        }
                    }
                } else if (!tag.isEmpty() && !Character.isDigit(tag.charAt(0))) {
                    int space = tag.indexOf(' ');
                    // The voice is everything after the first space: "c.loud.red Alice" gives name
                    // c, classes {loud, red} and voice Alice.
                    String[] names = (space == -1 ? tag : tag.substring(0, space)).split("\\.");
                    Set classes = new HashSet(Arrays.asList(names).subList(1, names.length));
                    open.add(new Object[] {names[0], classes, space == -1 ? "" : tag.substring(space + 1).trim(), out.length()});
                }
            } else if (c == '&' && close != -1) {
                String entity = markup.substring(i + 1, close);
                // Known entities index into "<>& ", so nbsp becomes a plain space; an unknown one
                // such as &foo; is copied verbatim with its & and ;.
                int known = Arrays.asList("lt", "gt", "amp", "nbsp").indexOf(entity);
                out.append(known == -1 ? markup.substring(i, close + 1) : "<>& ".substring(known, known + 1));
                i = close + 1;
            } else {
                out.append(c);
                i++;
            }
        }
        // Elements that are never closed still get their spans, running to the end of the text.
        while (!open.isEmpty()) {
            applyElement(out, open.remove(open.size() - 1), id, styles);
        }
        applyStyles(out, id, "", Collections.EMPTY_SET, "", 0, true, styles);
        return out;
    }

    /**
     * b and i set a StyleSpan and u an UnderlineSpan from the element's start to the current end;
     * every element, whatever its tag, then gets its matching STYLE rules.
     */
    private static void applyElement(SpannableStringBuilder out, Object[] element, String id, List styles) {
        String tag = (String) element[0];
        int start = (Integer) element[3];
        int style = "b".equals(tag) ? Typeface.BOLD : "i".equals(tag) ? Typeface.ITALIC : -1;
        if (style != -1) {
            out.setSpan(new StyleSpan(style), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if ("u".equals(tag)) {
            out.setSpan(new UnderlineSpan(), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        applyStyles(out, id, tag, (Set) element[1], (String) element[2], start, false, styles);
    }

    // Applies the styles whose targets all match; a style with no tag, class or voice target is for
    // the whole cue (wholeCue true) only.
    private static void applyStyles(SpannableStringBuilder out, String id, String tag, Set classes, String voice, int start,
            boolean wholeCue, List styles) {
        // The end is read once, so every span from this call covers the same range.
        int end = out.length();
        for (Object o : styles) {
            CssStyle s = (CssStyle) o;
            // Each target must be non-null, and empty when unset, since isEmpty is called on it.
            boolean forCue = s.targetTag.isEmpty() && s.targetClasses.isEmpty() && s.targetVoice.isEmpty();
            // An empty target matches anything; every class a rule targets must be among the
            // element's classes, so .loud matches <c.loud.red> but .loud.blue does not.
            if (forCue != wholeCue || !s.targetId.isEmpty() && !s.targetId.equals(id)
                    || !s.targetTag.isEmpty() && !s.targetTag.equals(tag) || !classes.containsAll(s.targetClasses)
                    || !s.targetVoice.isEmpty() && !s.targetVoice.equals(voice)) {
                continue;
            }
            ArrayList spans = new ArrayList();
            if (s.hasFontColor) {
                spans.add(new ForegroundColorSpan(s.fontColor));
            }
            if (s.hasBackgroundColor) {
                spans.add(new BackgroundColorSpan(s.backgroundColor));
            }
            if (s.bold == 1 || s.italic == 1) {
                // Bold alone gives BOLD, italic alone ITALIC, and both BOLD_ITALIC.
                spans.add(new StyleSpan(s.bold != 1 ? Typeface.ITALIC : s.italic == 1 ? Typeface.BOLD_ITALIC : Typeface.BOLD));
            }
            if (s.underline == 1) {
                spans.add(new UnderlineSpan());
            }
            if (s.fontFamily != null) {
                spans.add(new TypefaceSpan(s.fontFamily));
            }
            // A unit of -1 adds no size, and 1 gives an absolute size in dip with the fraction cut
            // off. A unit of 2 uses the size as a multiplier; any other value, 0 included, is read
            // as a percentage, so 150 gives 1.5.
            if (s.fontSizeUnit == 1) {
                spans.add(new AbsoluteSizeSpan((int) s.fontSize, true));
            } else if (s.fontSizeUnit != -1) {
                spans.add(new RelativeSizeSpan(s.fontSizeUnit == 2 ? s.fontSize : s.fontSize / 100));
            }
            // Spans are exclusive at both ends, so text inserted later at either boundary is not
            // covered.
            for (Object span : spans) {
                out.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
