/* Remixes interleaved 16-bit samples between channel counts: same count, mono to stereo, stereo to mono. */
package unnamed;

import java.nio.ShortBuffer;

public final class Remixer {
    public final int inputChannels;
    public final int outputChannels;

    public Remixer(int inputChannels, int outputChannels) {
        this.inputChannels = inputChannels;
        this.outputChannels = outputChannels;
    }

    public int outputSize(int inputSize) {
        if (inputChannels == outputChannels) {
            return inputSize;
        }
        // Mono input doubles the sample count and stereo input halves it, so 10 input samples
        // become 20 or 5.
        return inputChannels == 1 ? inputSize * 2 : inputSize / 2;
    }

    public void remix(ShortBuffer input, ShortBuffer output) {
        if (inputChannels == outputChannels) {
            // Bulk copy: the output must have room for all remaining input, or put throws
            // BufferOverflowException.
            output.put(input);
        } else if (inputChannels == 1) {
            while (input.hasRemaining()) {
                short sample = input.get();
                output.put(sample);
                output.put(sample);
            }
        } else {
            while (input.remaining() >= 2) {
                // Averages a left and right pair as ints, so the sum cannot overflow a short:
                // 30000 and 30000 give 30000. Division truncates toward zero, and a trailing odd
                // sample stays unread.
                output.put((short) ((input.get() + input.get()) / 2));
            }
        }
    }
}
