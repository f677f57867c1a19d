/*
 * Reads bytes as an unsigned big-endian number: {0x01, 0x00} gives 256, and {0xFF} gives 255, not
 * -1.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerEncoding {
    public static BigInteger fromBytes(byte[] bytes) {
        return new BigInteger(1, bytes);
    }
}
