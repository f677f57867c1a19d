/* Scratch sample buffers kept by name and reused while large enough. */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.HashMap;

public final class ShortBufferPool {
    public final HashMap<String, ShortBuffer> buffers = new HashMap<>();

    /**
     * Returns the named buffer with position 0 and limit size. A larger existing capacity is kept,
     * so capacity may exceed size, and old contents are not cleared.
     */
    public ShortBuffer acquire(int size, String name) {
        ShortBuffer buffer = buffers.get(name);
        if (buffer == null || buffer.capacity() < size) {
            // Two bytes per short, so a size of 100 allocates 200 direct bytes in native order.
            buffer = ByteBuffer.allocateDirect(size * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
            buffers.put(name, buffer);
        }
        buffer.clear();
        buffer.limit(size);
        return buffer;
    }
}
