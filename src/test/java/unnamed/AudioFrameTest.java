/*
 * Robolectric tests of audio frame processing and frame dispatch. The audio tests build an
 * AudioEngine from input and output rate and channel counts, run one AudioTransformer step into a
 * direct buffer, and check passthrough, stretching, remixing, resampling and the failures. The
 * dispatcher tests feed sessions, markers and state changes and check the buffer pool, the
 * recorder and the per-track subtrack buffers.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioFrameTest {
    private static MediaFormat audio(int rate, int channels) {
        return MediaFormat.createAudioFormat("audio/raw", rate, channels);
    }

    /**
     * The input format and remixer are assigned as fields after construction; leaving either unset
     * makes process fail, as tested below.
     */
    private static AudioEngine engine(int inRate, int inChannels, int outRate, int outChannels) {
        AudioEngine engine = new AudioEngine(audio(outRate, outChannels));
        engine.rawFormat = audio(inRate, inChannels);
        engine.remixer = new Remixer(inChannels, outChannels);
        return engine;
    }

    /**
     * Runs one step at time 500 with buffer id 7, checks that the chunk echoes both and wraps out
     * itself, then returns the 16-bit samples left in out.
     */
    private static short[] run(AudioEngine engine, int bytes, ShortBuffer in, double ratio) {
        ByteBuffer out = ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
        AudioChunk chunk = (AudioChunk) ((StepResult) new AudioTransformer(out.asShortBuffer(), engine, out, 7)
                .process(in, 500L, ratio)).value;
        assertEquals(500L, chunk.timeUs);
        assertSame(out, chunk.buffer);
        assertEquals(7, chunk.bufferId);
        short[] samples = new short[out.remaining() / 2];
        out.asShortBuffer().get(samples);
        return samples;
    }

    /**
     * Narrows int literals to shorts and uses a 32-byte output, which holds 16 samples.
     */
    private static short[] run(AudioEngine engine, double ratio, int... samples) {
        short[] in = new short[samples.length];
        for (int i = 0; i < in.length; i++) {
            in[i] = (short) samples[i];
        }
        return run(engine, 32, ShortBuffer.wrap(in), ratio);
    }

    @Test
    public void processPassesThroughStretchesAndCuts() {
        assertArrayEquals(new short[] {1, 2, 3}, run(engine(44100, 1, 44100, 1), 1.0, 1, 2, 3));
        // Ratio 2.0 turns 4 samples into 7: the originals sit at even indices and the inserted
        // samples between them are only required to lie in [0, 300).
        short[] longer = run(engine(44100, 1, 44100, 1), 2.0, 1, 2, 3, 4);
        assertEquals(7, longer.length);
        for (int i = 0; i < 7; i++) {
            assertTrue(i % 2 == 0 ? longer[i] == i / 2 + 1 : longer[i] >= 0 && longer[i] < 300);
        }
        // At ratio 1.5, the originals 1000, 2000 and 3000 land at indices 0, 2 and 3, with small
        // inserted values at 1 and 4.
        short[] uneven = run(engine(44100, 1, 44100, 1), 1.5, 1000, 2000, 3000, 4000);
        assertArrayEquals(new short[] {1000, 2000, 3000}, new short[] {uneven[0], uneven[2], uneven[3]});
        assertTrue(uneven[1] < 300 && uneven[4] < 300);
        // Ratio 0.5 yields 2 samples but still consumes all 4 inputs.
        ShortBuffer in = ShortBuffer.wrap(new short[] {1, 2, 3, 4});
        assertArrayEquals(new short[] {1, 2}, run(engine(44100, 1, 44100, 1), 32, in, 0.5));
        assertEquals(4, in.position());
    }

    @Test
    public void processRemixesAndResamples() {
        // Mono to stereo duplicates each sample, doubling the rate turns {1,2} into {1,1,2}, and
        // halving it turns {1,2,3,4} into {1,3}.
        assertArrayEquals(new short[] {1, 1, 2, 2, 3, 3}, run(engine(44100, 1, 44100, 2), 1.0, 1, 2, 3));
        assertArrayEquals(new short[] {1, 1, 2}, run(engine(24000, 1, 48000, 1), 1.0, 1, 2));
        assertArrayEquals(new short[] {1, 3}, run(engine(48000, 1, 24000, 1), 1.0, 1, 2, 3, 4));
        // An 8-byte output fits 4 stereo samples, which is 2 mono inputs, so the input limit is
        // cut to 2.
        ShortBuffer in = ShortBuffer.wrap(new short[] {1, 2, 3});
        assertArrayEquals(new short[] {1, 1, 2, 2}, run(engine(44100, 1, 44100, 2), 8, in, 1.0));
        assertEquals(2, in.limit());
    }

    @Test
    public void processFailsOnUnsetEngineOrThreeChannels() {
        // The remixer is checked before the input format; both failures carry Kotlin's lateinit
        // message.
        AudioEngine unset = new AudioEngine(audio(44100, 1));
        assertEquals("lateinit property remixer has not been initialized",
                assertThrows(RuntimeException.class, () -> run(unset, 1.0, 1)).getMessage());
        unset.remixer = new Remixer(1, 1);
        assertEquals("lateinit property rawFormat has not been initialized",
                assertThrows(RuntimeException.class, () -> run(unset, 1.0, 1)).getMessage());
        // Stretching and upsampling both reject three channels.
        assertEquals("Illegal use of AudioStretcher.INSERT. Channels:3", assertThrows(IllegalArgumentException.class,
                () -> run(engine(44100, 3, 44100, 3), 2.0, 1, 2, 3)).getMessage());
        assertEquals("Illegal use of UpsampleAudioResampler. Channels:3", assertThrows(IllegalArgumentException.class,
                () -> run(engine(24000, 3, 48000, 3), 1.0, 1, 2, 3)).getMessage());
    }

    private static PlaybackSession session(boolean suppressed, List frames) {
        return new PlaybackSession(frames, Collections.emptyMap(), suppressed, new Snapshot());
    }

    @Test
    public void frameDispatcherFeedsBufferAndRecorder() {
        FrameRecorder recorder = new FrameRecorder();
        // The registry wraps an empty CompactMap, so no track gets subtrack buffers.
        FrameDispatcher dispatcher = new FrameDispatcher(new TrackRegistry(new CompactMap(new Object[0], 0)), recorder);
        List frames = Arrays.asList(new FrameItem(1, 0));
        PlaybackSession session = session(false, frames);
        dispatcher.onFrames(session, 0, 10);
        // A suppressed session still gets a buffer entry but is not recorded; the recorder only
        // gets the first session's snapshot and the explicit one.
        dispatcher.onFrames(session(true, frames), 20, 30);
        TimelineEvent marker = new TimelineEvent();
        dispatcher.onMarker(session, 5, marker);
        dispatcher.onStateChanged(session, 7, new StateUpdate(false));
        dispatcher.onTrackSelected(session, 3, 1, 0);
        Snapshot snapshot = new Snapshot();
        dispatcher.onSnapshot(snapshot);
        // A null snapshot throws and records nothing, as the two-element list below shows.
        assertThrows(NullPointerException.class, () -> dispatcher.onSnapshot(null));
        assertEquals(Arrays.asList(session.snapshot(), snapshot), recorder.recorded);
        List<Object[]> entries = dispatcher.bufferPool.entries;
        assertEquals(4, entries.size());
        // Entries are laid out as {time, start, end, payload}; for frames, time equals start.
        assertArrayEquals(new Object[] {0L, 0L, 10L, frames}, entries.get(0));
        assertEquals(20L, entries.get(1)[0]);
        // Entries stay in call order, not time order, so the marker at 5 follows the entry at 20.
        assertArrayEquals(new Object[] {5L, 5L, 5L, marker}, entries.get(2));
        // The state change, the track selection and the snapshot together add a single entry, a
        // FlushEvent of kind 10.
        assertEquals(10, ((FlushEvent) entries.get(3)[3]).kind);
        // close also closes the recorder and empties the same list object that was read above.
        dispatcher.close();
        assertTrue(recorder.closed);
        assertTrue(entries.isEmpty());
    }

    @Test
    public void frameDispatcherBuffersEachTracksSubtracks() {
        // A null track info fails the constructor with Kotlin checkNotNull's message.
        Object[] missingInfo = {new TrackKey(1), new TrackEntry(null, "src", 1)};
        assertEquals("Required value was null.", assertThrows(IllegalStateException.class,
                () -> new FrameDispatcher(new TrackRegistry(new CompactMap(missingInfo, 1)), null)).getMessage());
        // Track 1 has two subtracks and track 2 has one, each with a TimelineBuffer under
        // SubtrackKey 0 to n-1.
        Object[] tracks = {new TrackKey(1), new TrackEntry(new TrackInfo(1), "src", 2), new TrackKey(2), new TrackEntry(new TrackInfo(2), "src", 1)};
        FrameDispatcher dispatcher = new FrameDispatcher(new TrackRegistry(new CompactMap(tracks, 2)), new FrameRecorder());
        FrameItem first = new FrameItem(1, 1);
        FrameItem second = new FrameItem(2, 0);
        // Only track 1 is marked "on"; frame (1,1) lands in track 1's subtrack 1, and track 2's
        // buffer stays empty although frame (2,0) targets it.
        dispatcher.onFrames(new PlaybackSession(Arrays.asList(first, second), Collections.singletonMap(new TrackKey(1), "on"), false, new Snapshot()), 0, 10);
        Map subtracks = (Map) dispatcher.sessionMaps.get(new TrackKey(1));
        assertTrue(((TimelineBuffer) subtracks.get(new SubtrackKey(0))).entries.isEmpty());
        assertSame(first, ((TimelineBuffer) subtracks.get(new SubtrackKey(1))).entries.get(0)[3]);
        assertTrue(((TimelineBuffer) ((Map) dispatcher.sessionMaps.get(new TrackKey(2))).get(new SubtrackKey(0))).entries.isEmpty());
    }
}
