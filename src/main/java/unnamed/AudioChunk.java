/*
 * An immutable buffer paired with a timestamp and a buffer id, all fixed at construction.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class AudioChunk {
    public final long timeUs;
    public final ByteBuffer buffer;
    public final int bufferId;

    public AudioChunk(long timeUs, ByteBuffer buffer, int bufferId) {
        this.timeUs = timeUs;
        this.buffer = buffer;
        this.bufferId = bufferId;
    }
}
