/*
 * Same key handling as ShortInputMac; the constructor only forwards the key.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class LongInputMac extends ShortInputMac {
    public LongInputMac(byte[] key) throws GeneralSecurityException {
        super(key);
    }
}
