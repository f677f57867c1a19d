/*
 * Exposes Tink's HPKE identifier bytes for the ChaCha20-Poly1305 AEAD.
 */
package unnamed;

import com.google.crypto.tink.hybrid.internal.HpkeUtil;

public final class HpkeConstants {
    public static final byte[] CHACHA20_POLY1305_ID = HpkeUtil.CHACHA20_POLY1305_AEAD_ID;
}
