/* Hands parsed cues on as groups: between each two following start/end times, the cues showing
 * then (by start time) go to the consumer as ValueTriple(list of CueInfo, startUs, durationUs). */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CueEmitter {
    public static void emit(ValueTriple cues, CueConsumer consumer, OutputOptions options) {
        long[] events = (long[]) cues.third;
        long from = options.startTimeUs;
        int first = 0;
        if (from != OutputOptions.TIME_UNSET) {
            while (first < events.length && events[first] < from) {
                first++;
            }
            // A cue already showing at the start time gives a group from there to the next event.
            if (first > 0 && first < events.length) {
                emitGroup(cues, from, events[first], consumer);
            }
        }
        for (int i = first; i + 1 < events.length; i++) {
            emitGroup(cues, events[i], events[i + 1], consumer);
        }
        for (int i = 0; options.outputAllCues && i < first && i + 1 < events.length; i++) {
            emitGroup(cues, events[i], Math.min(events[i + 1], from), consumer);
        }
    }

    private static void emitGroup(ValueTriple cues, long time, long next, CueConsumer consumer) {
        List all = (List) cues.first;
        long[] times = (long[]) cues.second;
        ArrayList active = new ArrayList();
        for (int k = 0; k < all.size(); k++) {
            if (times[2 * k] <= time && time < times[2 * k + 1]) {
                active.add(all.get(k));
            }
        }
        active.sort((a, b) -> Long.compare(((CueInfo) a).startTimeUs, ((CueInfo) b).startTimeUs));
        if (!active.isEmpty() && next > time) {
            consumer.accept(new ValueTriple(active, time, next - time));
        }
    }
}
