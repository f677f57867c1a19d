/*
 * Audio conversion state. targetFormat is fixed; remixer and rawFormat start null and are set
 * later.
 */
package unnamed;

import android.media.MediaFormat;

public final class AudioEngine {
    public Remixer remixer;
    public MediaFormat rawFormat;
    public final MediaFormat targetFormat;
    public final ShortBufferPool bufferPool = new ShortBufferPool();

    public AudioEngine(MediaFormat targetFormat) {
        this.targetFormat = targetFormat;
    }
}
