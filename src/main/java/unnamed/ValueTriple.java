/*
 * Holds three untyped values, given either directly or derived from a list of cues.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ValueTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Parsed cues: the CueInfo list, their {start, end} times in pairs, and those times sorted.
    public ValueTriple(List cueInfos) {
        // Each cue takes two slots: cue i's start goes to index 2i and its end to 2i+1, so cues
        // (0,5) and (3,4) give {0,5,3,4}; an empty list gives empty arrays.
        long[] times = new long[cueInfos.size() * 2];
        for (int i = 0; i < cueInfos.size(); i++) {
            times[2 * i] = ((CueInfo) cueInfos.get(i)).startTimeUs;
            times[2 * i + 1] = ((CueInfo) cueInfos.get(i)).endTimeUs;
        }
        // Sorting a clone leaves times in cue order; in the example, sorted becomes {0,3,4,5}.
        long[] sorted = times.clone();
        Arrays.sort(sorted);
        // The list is copied before it is wrapped, so later changes to the caller's list do not
        // show here.
        this.first = Collections.unmodifiableList(new ArrayList(cueInfos));
        this.second = times;
        this.third = sorted;
    }
}
