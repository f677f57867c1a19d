/*
 * Operations on a media codec: queuing plain or encrypted input buffers, applying parameter
 * bundles, flushing and shutting down.
 */
package unnamed;

import android.os.Bundle;

public interface CodecAdapter {
    void queueBuffer(int index, int size, long timeUs, int flags);
    void queueSecureBuffer(int index, CryptoInfoHolder info, long timeUs, int flags);
    void applyParameters(Bundle params);
    void flush();
    void shutdown();
}
