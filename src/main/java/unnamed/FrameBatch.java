/* One onFrames call: all the session's frames as payload, those of the given tracks as items. */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class FrameBatch {
    public final Object payload;
    public final ItemList items = new ItemList();
    public final long endTime;

    public FrameBatch(PlaybackSession session, long start, long end, Set tracks) {
        this.payload = new ArrayList(session.frames);
        this.endTime = end;
        for (Object frame : session.frames) {
            for (Object track : tracks) {
                if (((TrackInfo) track).index == ((FrameItem) frame).trackIndex) {
                    items.add(frame);
                    break;
                }
            }
        }
    }
}
