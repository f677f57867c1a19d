/*
 * Converts one block of 16-bit PCM samples into the engine's target format in three stages. It
 * stretches the block to a requested length, remixes channels through the engine's remixer, then
 * resamples to the target sample rate, writing into a caller-supplied sample buffer. Before any
 * work it estimates the final size and trims the input so the output fits the destination's
 * remaining room. The engine's remixer and raw format must be set before process is called, or it
 * throws. The same destination buffers are written on every call and returned wrapped in a chunk
 * with the given time.
 */
package unnamed;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public final class AudioTransformer extends LambdaBase implements TriFunction {
    /**
     * Destination for the resampled samples; its remaining space caps how much input one call
     * consumes, and it is flipped for reading at the end.
     */
    public final ShortBuffer outputSamples;
    public final AudioEngine engine;
    /**
     * Byte buffer handed back in the chunk; its position and limit are set from the sample buffer
     * in byte units.
     */
    public final ByteBuffer outputBuffer;
    public final int bufferSize;

    /**
     * Takes the input samples, a time value passed through unchanged, and the stretch factor
     * applied to the sample count. The input's position advances past whatever is consumed.
     */
    @Override
    public final Object process(Object input, Object time, Object ratio) {
        ShortBuffer source = (ShortBuffer) input;
        long timeUs = ((Number) time).longValue();
        double stretchFactor = ((Number) ratio).doubleValue();
        int capacity = this.outputSamples.remaining();
        int sourceCount = source.remaining();
        double originalCount = sourceCount;
        // Predicts the output size by running the input count through each stage in order:
        // stretch, then remix, then scale by target rate over raw rate, each rounded up.
        double stretchedEstimate = Math.ceil(originalCount * stretchFactor);
        Remixer remixer = this.engine.remixer;
        if (remixer == null) {
            LateinitChecks.throwUninitialized("remixer");
            throw null;
        }
        MediaFormat targetFormat = this.engine.targetFormat;
        int remixedEstimate = remixer.outputSize((int) stretchedEstimate);
        int targetRate = targetFormat.getInteger("sample-rate");
        ShortBufferPool pool = this.engine.bufferPool;
        double d2 = (double) remixedEstimate * targetRate;
        MediaFormat rawFormat = this.engine.rawFormat;
        if (rawFormat == null) {
            LateinitChecks.throwUninitialized("rawFormat");
            throw null;
        }
        double resampledEstimate = Math.ceil(d2 / rawFormat.getInteger("sample-rate"));
        double room = capacity;
        // Shrink the input so that the resampled output fits into the destination.
        if (!(resampledEstimate <= room)) {
            // Divides the room by the growth per input sample. Example: 1200 input samples,
            // stretch 1.0, a remix that keeps the count and 44100 to 48000 Hz give an estimate of
            // 1307 against 1000 free slots, so the input drops to floor(1000 / (1307 / 1200)) =
            // 918.
            sourceCount = (int) Math.floor(room / (resampledEstimate / originalCount));
        }
        // Caps reads at the chosen count; samples past the new limit are not read by this call.
        source.limit(source.position() + sourceCount);
        int stretchedCount = (int) Math.ceil(sourceCount * stretchFactor);
        // The pooled buffer is sized to exactly the stretched length, so its remaining() is the
        // target that the stretch step must fill.
        ShortBuffer stretched = pool.acquire(stretchedCount, "stretch");
        MediaFormat rawFormat2 = this.engine.rawFormat;
        if (rawFormat2 == null) {
            LateinitChecks.throwUninitialized("rawFormat");
            throw null;
        }
        int channels = rawFormat2.getInteger("channel-count");
        // Stretch: insert noise, cut, or pass through to reach the requested length.
        if (source.remaining() < stretched.remaining()) {
            AudioStretchers.INSERT.getClass();
            if (source.remaining() < stretched.remaining()) {
                if (channels == 1 || channels == 2) {
                    int inputFrames = source.remaining() / channels;
                    int noiseFrames = (int) Math.floor((double) (stretched.remaining() - source.remaining()) / channels);
                    float inputTotal = inputFrames;
                    float noiseTotal = noiseFrames;
                    float inputRatio = inputFrames / inputTotal;
                    float noiseRatio = noiseFrames / noiseTotal;
                    // Both ratios start at 1.0 and ties go to real input, so the first frame
                    // written is real. After that, whichever kind has the larger remaining
                    // fraction goes next, which spreads the noise evenly. Each step moves a whole
                    // frame of one or two samples, and the loop ends as soon as either count
                    // reaches zero.
                    while (inputFrames > 0 && noiseFrames > 0) {
                        if (inputRatio >= noiseRatio) {
                            stretched.put(source.get());
                            if (channels == 2) {
                                stretched.put(source.get());
                            }
                            int i = inputFrames - 1;
                            inputRatio = i / inputTotal;
                            inputFrames = i;
                        } else {
                            // Noise samples are random values from 0 to 299.
                            stretched.put((short) NoiseSource.random.nextInt(300));
                            if (channels == 2) {
                                stretched.put((short) NoiseSource.random.nextInt(300));
                            }
                            int i2 = noiseFrames - 1;
                            noiseRatio = i2 / noiseTotal;
                            noiseFrames = i2;
                        }
                    }
                } else {
                    Checks.fail(LogFormatter.withValue(channels, "Illegal use of AudioStretcher.INSERT. Channels:"));
                }
            } else {
                Checks.fail("Illegal use of AudioStretcher.INSERT");
            }
        } else if (source.remaining() > stretched.remaining()) {
            if (!(source.remaining() >= stretched.remaining())) {
                Checks.fail("Illegal use of CutAudioStretcher");
                return null;
            }
            int excess = source.remaining() - stretched.remaining();
            // Lowers the limit by the excess so put copies only what fits, then restores it and
            // jumps the position to the limit so the excess counts as consumed.
            source.limit(source.limit() - excess);
            stretched.put(source);
            source.limit(source.limit() + excess);
            source.position(source.limit());
        } else {
            if (!(source.remaining() <= stretched.remaining())) {
                Checks.fail("Illegal use of PassThroughAudioStretcher");
                return null;
            }
            // Equal lengths are copied straight through.
            stretched.put(source);
        }
        // Switches the stretched buffer from writing to reading before the remix.
        stretched.flip();
        Remixer remixer2 = this.engine.remixer;
        if (remixer2 == null) {
            LateinitChecks.throwUninitialized("remixer");
            throw null;
        }
        // Sized from the actual stretched count rather than the earlier estimate.
        ShortBuffer remixed = pool.acquire(remixer2.outputSize(stretchedCount), "remix");
        Remixer remixer3 = this.engine.remixer;
        if (remixer3 == null) {
            LateinitChecks.throwUninitialized("remixer");
            throw null;
        }
        remixer3.remix(stretched, remixed);
        remixed.flip();
        MediaFormat rawFormat3 = this.engine.rawFormat;
        if (rawFormat3 == null) {
            LateinitChecks.throwUninitialized("rawFormat");
            throw null;
        }
        int inputRate = rawFormat3.getInteger("sample-rate");
        MediaFormat targetFormat2 = this.engine.targetFormat;
        int outputChannels = targetFormat2.getInteger("channel-count");
        int outputRate = targetFormat2.getInteger("sample-rate");
        // Resample to the output sample rate.
        if (inputRate < outputRate) {
            if (inputRate <= outputRate) {
                if (outputChannels == 1 || outputChannels == 2) {
                    int inputFrames = remixed.remaining() / outputChannels;
                    // Example: 100 frames going from 44100 to 48000 Hz become ceil(108.84) = 109
                    // output frames, so 9 are extra.
                    int extraFrames = ((int) Math.ceil((double) outputRate / inputRate * inputFrames)) - inputFrames;
                    float inputTotal = inputFrames;
                    float extraTotal = extraFrames;
                    float inputRatio = inputFrames / inputTotal;
                    float extraRatio = extraFrames / extraTotal;
                    while (inputFrames > 0 && extraFrames > 0) {
                        if (inputRatio >= extraRatio) {
                            ShortBuffer destination = this.outputSamples;
                            destination.put(remixed.get());
                            if (outputChannels == 2) {
                                destination.put(remixed.get());
                            }
                            int i3 = inputFrames - 1;
                            inputRatio = i3 / inputTotal;
                            inputFrames = i3;
                        } else {
                            ShortBuffer destination2 = this.outputSamples;
                            // Copies the frame just written to the destination, which needs one
                            // earlier frame; the tie rule guarantees one on the first iteration.
                            // In stereo the first put moves the position by one, so position minus
                            // two still reads that frame's second sample.
                            destination2.put(destination2.get(destination2.position() - outputChannels));
                            if (outputChannels == 2) {
                                ShortBuffer destination3 = this.outputSamples;
                                destination3.put(destination3.get(destination3.position() - outputChannels));
                            }
                            int i4 = extraFrames - 1;
                            extraRatio = i4 / extraTotal;
                            extraFrames = i4;
                        }
                    }
                } else {
                    Checks.fail(LogFormatter.withValue(outputChannels, "Illegal use of UpsampleAudioResampler. Channels:"));
                }
            } else {
                Checks.fail("Illegal use of UpsampleAudioResampler");
            }
        } else if (inputRate > outputRate) {
            if (inputRate >= outputRate) {
                if (outputChannels == 1 || outputChannels == 2) {
                    int inputFrames = remixed.remaining() / outputChannels;
                    // Example: 100 frames going from 48000 to 44100 Hz keep ceil(91.875) = 92 and
                    // drop 8.
                    int keptFrames = (int) Math.ceil((double) outputRate / inputRate * inputFrames);
                    int droppedFrames = inputFrames - keptFrames;
                    float keptTotal = keptFrames;
                    float keptRatio = keptFrames / keptTotal;
                    float droppedTotal = droppedFrames;
                    float droppedRatio = droppedFrames / droppedTotal;
                    while (keptFrames > 0 && droppedFrames > 0) {
                        if (keptRatio >= droppedRatio) {
                            ShortBuffer destination4 = this.outputSamples;
                            destination4.put(remixed.get());
                            if (outputChannels == 2) {
                                destination4.put(remixed.get());
                            }
                            int i6 = keptFrames - 1;
                            keptRatio = i6 / keptTotal;
                            keptFrames = i6;
                        } else {
                            // Dropping a frame only advances the read position by one frame.
                            remixed.position(remixed.position() + outputChannels);
                            int i7 = droppedFrames - 1;
                            droppedRatio = i7 / droppedTotal;
                            droppedFrames = i7;
                        }
                    }
                } else {
                    Checks.fail(LogFormatter.withValue(outputChannels, "Illegal use of DownsampleAudioResampler. Channels:"));
                }
            } else {
                Checks.fail("Illegal use of DownsampleAudioResampler");
            }
        } else {
            if (!(inputRate == outputRate)) {
                Checks.fail("Illegal use of PassThroughAudioResampler");
                return null;
            }
            // At the same rate the remixed samples are copied unchanged.
            this.outputSamples.put(remixed);
        }
        this.outputSamples.flip();
        ByteBuffer bytes = this.outputBuffer;
        bytes.clear();
        // Limit and position are the sample values doubled, because each 16-bit sample takes two
        // bytes.
        bytes.limit(this.outputSamples.limit() * 2);
        bytes.position(this.outputSamples.position() * 2);
        return new StepResult(new AudioChunk(timeUs, this.outputBuffer, this.bufferSize));
    }

    public AudioTransformer(ShortBuffer shortBuffer, AudioEngine engine, ByteBuffer byteBuffer, int size) {
        super(3);
        this.outputSamples = shortBuffer;
        this.engine = engine;
        this.outputBuffer = byteBuffer;
        this.bufferSize = size;
    }
}
