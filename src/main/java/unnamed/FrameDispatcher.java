/*
 * Routes playback frames into time-indexed buffers: one shared buffer for batch payloads, flush
 * and marker events, plus one buffer per subtrack of each registered track. The constructor builds
 * the track-to-subtrack buffer maps from the registry. Each callback then writes into or releases
 * those buffers by track and subtrack index. Snapshots go to a recorder, which frame batches skip
 * when the session is suppressed. close shuts down the recorder, the shared buffer and every
 * per-subtrack buffer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrameDispatcher implements AutoCloseable, PlaybackListener {
    public final TimelineBuffer bufferPool;
    public final TrackRegistry trackGroup;
    /**
     * Maps a track key to a map from subtrack key to buffer, built in registry entry order.
     */
    public final LinkedHashMap sessionMaps;
    /**
     * Track info for every registered track, handed to each FrameBatch.
     */
    public final Set trackIds;
    public final FrameRecorder recorder;
    public final Checks logger;

    @Override
    public final void close() {
        this.recorder.close();
        this.bufferPool.close();
        Iterator it = this.sessionMaps.values().iterator();
        while (it.hasNext()) {
            Iterator it2 = ((Map) it.next()).values().iterator();
            while (it2.hasNext()) {
                ((TimelineBuffer) it2.next()).close();
            }
        }
    }

    @Override
    public final void onTrackSelected(PlaybackSession session, long time, int trackIndex, int subtrackIndex) {
        Map map = (Map) this.sessionMaps.get(new TrackKey(trackIndex));
        if (map != null) {
            if (this.trackGroup.getTrackSource(trackIndex) == null) {
                Failures.illegalState("Required value was null.");
                return;
            }
            if (!(map.containsKey(new SubtrackKey(subtrackIndex)))) {
                Failures.illegalState("Check failed.");
                return;
            }
            Iterator it = map.values().iterator();
            while (it.hasNext()) {
                ((TimelineBuffer) it.next()).release(time);
            }
        }
    }

    @Override
    public final void onFrames(PlaybackSession session, long start, long end) {
        session.getClass();
        FrameBatch batch = new FrameBatch(session, start, end, this.trackIds);
        // The batch payload goes into the shared buffer under the start time, while each item
        // below goes to its subtrack buffer under the end time.
        this.bufferPool.write(start, end, start, batch.payload);
        ItemList items = batch.items;
        int count = items.count();
        for (int index = 0; index < count; index++) {
            FrameItem item = (FrameItem) items.get(index);
            // Each item must map to a known track and subtrack. Otherwise illegalState is hit and
            // the rest of the items, the recording and the task are skipped.
            Map map = (Map) this.sessionMaps.get(new TrackKey(item.trackIndex));
            if (map != null) {
                TimelineBuffer buffer = (TimelineBuffer) map.get(new SubtrackKey(item.subtrackIndex));
                if (buffer != null) {
                    buffer.write(start, end, end, item);
                    // Items for tracks the session no longer lists as active have their buffer
                    // released at the batch end time right after the write.
                    if (!session.activeTracks().keySet().contains(new TrackKey(item.trackIndex))) {
                        buffer.release(batch.endTime);
                    }
                } else {
                    Failures.illegalState("Required value was null.");
                    return;
                }
            } else {
                Failures.illegalState("Required value was null.");
                return;
            }
        }
        BatchTask task = new BatchTask(batch);
        this.logger.getClass();
        // The snapshot is recorded before the batch task runs.
        if (!session.isSuppressed()) {
            this.recorder.record(session.snapshot());
        }
        task.run();
    }

    @Override
    public final void onStateChanged(PlaybackSession session, long time, StateUpdate update) {
        // Every state change adds a flush event to the shared buffer, including partial updates.
        // Only full updates go on to release the subtrack buffers of the active tracks.
        FlushEvent flushEvent = new FlushEvent(10);
        this.bufferPool.add(time, flushEvent);
        if (update.isPartial()) {
            return;
        }
        Iterator it = session.activeTracks().keySet().iterator();
        while (it.hasNext()) {
            Map map = (Map) this.sessionMaps.get(new TrackKey(((TrackKey) it.next()).index));
            if (map != null) {
                Iterator it2 = map.values().iterator();
                while (it2.hasNext()) {
                    ((TimelineBuffer) it2.next()).release(time);
                }
            }
        }
    }

    @Override
    public final void onMarker(PlaybackSession session, long time, TimelineEvent event) {
        this.bufferPool.add(time, event);
    }

    @Override
    public final void onSnapshot(Snapshot snapshot) {
        snapshot.getClass();
        this.recorder.record(snapshot);
    }

    /**
     * Creates one inner map per registry entry, with a fresh buffer for each subtrack index from 0
     * to subtracks minus 1; for example, an entry with 2 subtracks gets keys 0 and 1. A track with
     * no info stops construction.
     */
    public FrameDispatcher(TrackRegistry registry, FrameRecorder frameRecorder) {
        this.trackGroup = registry;
        this.recorder = frameRecorder;
        this.bufferPool = new TimelineBuffer(BufferPolicy.DEFAULT);
        CompactMap entries = this.trackGroup.entries;
        LinkedHashMap map = new LinkedHashMap(MapSizing.capacityFor(entries.count));
        Iterator it = ((CompactEntrySet) entries.entrySet()).iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            int index = ((TrackKey) entry.getKey()).index;
            TrackEntry value = (TrackEntry) entry.getValue();
            if (registry.getTrackInfo(index) == null) {
                Failures.illegalState("Required value was null.");
                throw null;
            }
            registry.getTrackSource(index).getClass();
            LinkedHashMap buffers = new LinkedHashMap();
            for (int subtrack = 0; subtrack < value.subtracks; subtrack++) {
                buffers.put(new SubtrackKey(subtrack), new TimelineBuffer(BufferPolicy.DEFAULT));
            }
            map.put(new TrackKey(index), buffers);
        }
        this.sessionMaps = map;
        Set keys = this.sessionMaps.keySet();
        // Collects track info in the same order as the map's keys.
        ArrayList list = new ArrayList(IterableSizes.sizeOr(keys, 10));
        Iterator it2 = keys.iterator();
        while (it2.hasNext()) {
            TrackInfo info = this.trackGroup.getTrackInfo(((TrackKey) it2.next()).index);
            if (info != null) {
                list.add(info);
            } else {
                Failures.illegalState("Required value was null.");
                throw null;
            }
        }
        this.trackIds = SetConversions.toSet(list);
        this.logger = new Checks(0);
    }
}
