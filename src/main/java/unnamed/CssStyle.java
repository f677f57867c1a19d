package unnamed;

import java.util.Set;

/* One ::cue rule of a WebVTT STYLE block: its targets and the properties it sets. Flags are -1 unset,
 * 1 set; fontSizeUnit 1 px, 2 em, 3 %; rubyPosition 1 over, 2 under. */
public final class CssStyle {
    public String targetId;
    public String targetTag;
    public String targetVoice;
    public String fontFamily;
    public Set targetClasses;
    public boolean hasFontColor;
    public boolean hasBackgroundColor;
    public boolean combineUpright;
    public int fontColor;
    public int backgroundColor;
    public int linethrough;
    public int underline;
    public int bold;
    public int italic;
    public int fontSizeUnit;
    public int rubyPosition;
    public float fontSize;
}
