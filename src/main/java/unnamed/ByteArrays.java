/*
 * Shares one zero-length byte array, which has no elements that could be changed.
 */
package unnamed;

public final class ByteArrays {
    public static final byte[] DATA = new byte[0];
}
